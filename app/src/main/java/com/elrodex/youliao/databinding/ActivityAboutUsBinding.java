package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.youliao.R;

/**
 * Binding of layout activity_about_us, written by hand as the data-binding compiler would generate it.
 */
public class ActivityAboutUsBinding extends ViewDataBinding {
    public final View clickView;

    public ActivityAboutUsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        clickView = root.findViewById(R.id.clickView);
    }
}
