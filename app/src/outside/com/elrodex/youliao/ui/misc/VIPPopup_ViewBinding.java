/*
 * Connects VIPPopup's main view to its no-argument onClickAction through a debouncing click
 * listener. unbind detaches the listener and drops both references, and it may run only once.
 */
package com.elrodex.youliao.ui.misc;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrodex.youliao.R;

public class VIPPopup_ViewBinding implements Unbinder {
    public VIPPopup target;

    public View viewMain;

    @UiThread
    public VIPPopup_ViewBinding(VIPPopup target, View source) {
        this.target = target;

        View view;
        // Throws at bind time when the layout lacks this id, instead of failing later on a null
        // view.
        view = Utils.findRequiredView(source, R.id.main, "method 'onClickAction'");
        viewMain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAction();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        VIPPopup target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Once target is null, a second unbind throws instead of touching the released view.
        this.target = null;

        viewMain.setOnClickListener(null);
        viewMain = null;
    }
}
