package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_main, written by hand as the data-binding compiler would generate it.
 */
public class ActivityMainBinding extends ViewDataBinding {
    public ActivityMainBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
