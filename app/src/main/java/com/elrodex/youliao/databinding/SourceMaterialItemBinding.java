package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout source_material_item, written by hand as the data-binding compiler would generate it.
 */
public class SourceMaterialItemBinding extends ViewDataBinding {
    public SourceMaterialItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
