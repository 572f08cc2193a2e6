package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout permission_dialog_layout, written by hand as the data-binding compiler would generate it.
 */
public class PermissionDialogLayoutBinding extends ViewDataBinding {
    public PermissionDialogLayoutBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
