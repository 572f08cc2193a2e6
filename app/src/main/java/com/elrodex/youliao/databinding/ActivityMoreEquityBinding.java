package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_more_equity, written by hand as the data-binding compiler would generate it.
 */
public class ActivityMoreEquityBinding extends ViewDataBinding {
    public ActivityMoreEquityBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
