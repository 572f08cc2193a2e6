package com.elrodex.youliao.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.youliao.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout activity_main, written by hand as the data-binding compiler would generate it.
 */
public class ActivityMainBinding extends ViewDataBinding {
    public final TabLayout homeTab;
    public final FrameLayout containerFragment;

    public ActivityMainBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        homeTab = root.findViewById(R.id.home_tab);
        containerFragment = root.findViewById(R.id.container_fragment);
    }
}
