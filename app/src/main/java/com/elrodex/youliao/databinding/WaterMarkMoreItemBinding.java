package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout water_mark_more_item, written by hand as the data-binding compiler would generate it.
 */
public class WaterMarkMoreItemBinding extends ViewDataBinding {
    public WaterMarkMoreItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
