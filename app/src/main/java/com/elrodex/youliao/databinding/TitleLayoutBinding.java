package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout title_layout, written by hand as the data-binding compiler would generate it.
 */
public class TitleLayoutBinding extends ViewDataBinding {
    public TitleLayoutBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
