package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_college_details, written by hand as the data-binding compiler would generate it.
 */
public class ActivityCollegeDetailsBinding extends ViewDataBinding {
    public ActivityCollegeDetailsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
