package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_curriculum, written by hand as the data-binding compiler would generate it.
 */
public class ActivityCurriculumBinding extends ViewDataBinding {
    public ActivityCurriculumBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
