/*
 * Connects two ThumbUpPopup ad views to the popup's onClickAction and passes the clicked view, so
 * one handler can tell them apart. ButterKnife's debouncing listener drops rapid repeat clicks.
 * unbind reverses the binding once and throws on a second call.
 */
package com.elrodex.youliao.ui.misc;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrodex.youliao.R;

public class ThumbUpPopup_ViewBinding implements Unbinder {
    public ThumbUpPopup target;

    public View viewFullAd;
    public View viewFull2Ad;

    @UiThread
    public ThumbUpPopup_ViewBinding(ThumbUpPopup target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id. The string names the binding
        // in that error.
        view = Utils.findRequiredView(source, R.id.full_ad, "method 'onClickAction'");
        viewFullAd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both views forward to the same handler, which receives v to know which ad was
                // tapped.
                target.onClickAction(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.full_2ad, "method 'onClickAction'");
        viewFull2Ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAction(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ThumbUpPopup target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target before detaching listeners makes any later unbind hit the
        // already-cleared check.
        this.target = null;

        viewFullAd.setOnClickListener(null);
        viewFullAd = null;

        viewFull2Ad.setOnClickListener(null);
        viewFull2Ad = null;
    }
}
