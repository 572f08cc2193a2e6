package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_batch_down_load, written by hand as the data-binding compiler would generate it.
 */
public class ActivityBatchDownLoadBinding extends ViewDataBinding {
    public ActivityBatchDownLoadBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
