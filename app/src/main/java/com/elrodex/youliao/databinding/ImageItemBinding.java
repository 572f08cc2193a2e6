package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout image_item, written by hand as the data-binding compiler would generate it.
 */
public class ImageItemBinding extends ViewDataBinding {
    public ImageItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
