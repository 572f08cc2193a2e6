package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_blank, written by hand as the data-binding compiler would generate it.
 */
public class FragmentBlankBinding extends ViewDataBinding {
    public FragmentBlankBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
