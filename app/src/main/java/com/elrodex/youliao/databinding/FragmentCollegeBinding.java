package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_college, written by hand as the data-binding compiler would generate it.
 */
public class FragmentCollegeBinding extends ViewDataBinding {
    public FragmentCollegeBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
