package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout wechar_pay_layout, written by hand as the data-binding compiler would generate it.
 */
public class WecharPayLayoutBinding extends ViewDataBinding {
    public WecharPayLayoutBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
