package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout home_data_item, written by hand as the data-binding compiler would generate it.
 */
public class HomeDataItemBinding extends ViewDataBinding {
    public HomeDataItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
