package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_watermark, written by hand as the data-binding compiler would generate it.
 */
public class ActivityWatermarkBinding extends ViewDataBinding {
    public ActivityWatermarkBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
