package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_no_water_video, written by hand as the data-binding compiler would generate it.
 */
public class ActivityNoWaterVideoBinding extends ViewDataBinding {
    public ActivityNoWaterVideoBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
