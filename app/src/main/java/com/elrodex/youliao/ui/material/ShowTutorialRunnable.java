package com.elrodex.youliao.ui.material;

import android.view.View;

/**
 * Shows the tutorial entry at the top of MaterialFragment to a returning (not new) user once the
 * page is laid out.
 */
public class ShowTutorialRunnable implements Runnable {

    public MaterialFragment fragment;

    public ShowTutorialRunnable(MaterialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.topTutorial.setVisibility(View.VISIBLE);
    }
}
