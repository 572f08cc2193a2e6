package com.elrodex.youliao.ui.material;

import android.view.View;

import com.elrodex.youliao.ui.home.MainActivity;

/**
 * A recommended course opens the assets tab, as the recommend group header does.
 */
public class RecommendItemClickListener implements View.OnClickListener {

    public MaterialFragment.RecommendAssetAdapter adapter;

    public RecommendItemClickListener(MaterialFragment.RecommendAssetAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) adapter.context).selectAssetsTab();
    }
}
