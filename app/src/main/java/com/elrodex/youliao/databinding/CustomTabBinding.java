package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout custom_tab, written by hand as the data-binding compiler would generate it.
 */
public class CustomTabBinding extends ViewDataBinding {
    public CustomTabBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
