package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_service, written by hand as the data-binding compiler would generate it.
 */
public class ActivityServiceBinding extends ViewDataBinding {
    public ActivityServiceBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
