package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout vip_dialog_layout, written by hand as the data-binding compiler would generate it.
 */
public class VipDialogLayoutBinding extends ViewDataBinding {
    public VipDialogLayoutBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
