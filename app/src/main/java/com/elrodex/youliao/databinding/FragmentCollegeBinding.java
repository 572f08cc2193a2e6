package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.elrodex.youliao.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout fragment_college, written by hand as the data-binding compiler would generate it.
 */
public class FragmentCollegeBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public FragmentCollegeBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
    }
}
