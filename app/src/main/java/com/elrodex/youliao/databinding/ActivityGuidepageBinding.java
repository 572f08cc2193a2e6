package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_guidepage, written by hand as the data-binding compiler would generate it.
 */
public class ActivityGuidepageBinding extends ViewDataBinding {
    public ActivityGuidepageBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
