package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout apply_item_layout, written by hand as the data-binding compiler would generate it.
 */
public class ApplyItemLayoutBinding extends ViewDataBinding {
    public ApplyItemLayoutBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
