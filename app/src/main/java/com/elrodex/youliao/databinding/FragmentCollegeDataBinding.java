package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_college_data, written by hand as the data-binding compiler would generate it.
 */
public class FragmentCollegeDataBinding extends ViewDataBinding {
    public FragmentCollegeDataBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
