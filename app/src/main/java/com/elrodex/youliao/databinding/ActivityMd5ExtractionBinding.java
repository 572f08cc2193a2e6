package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_md5_extraction, written by hand as the data-binding compiler would generate it.
 */
public class ActivityMd5ExtractionBinding extends ViewDataBinding {
    public ActivityMd5ExtractionBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
