package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_mine, written by hand as the data-binding compiler would generate it.
 */
public class FragmentMineBinding extends ViewDataBinding {
    public FragmentMineBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
