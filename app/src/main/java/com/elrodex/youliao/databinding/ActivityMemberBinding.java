package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_member, written by hand as the data-binding compiler would generate it.
 */
public class ActivityMemberBinding extends ViewDataBinding {
    public ActivityMemberBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
