package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout add_service_dialog_layout, written by hand as the data-binding compiler would generate it.
 */
public class AddServiceDialogLayoutBinding extends ViewDataBinding {
    public AddServiceDialogLayoutBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
