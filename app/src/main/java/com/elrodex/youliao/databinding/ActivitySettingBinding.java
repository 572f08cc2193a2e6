/*
 * Binds the settings screen. inflate builds the layout with no parent and passes it to the
 * constructor. The constructor wraps the nested nav view in its own PageNavBinding and finds the
 * settings list.
 */
package com.elrodex.youliao.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrodex.youliao.R;

/**
 * Binding of layout activity_setting, written by hand as the data-binding compiler would generate it.
 */
public class ActivitySettingBinding extends ViewDataBinding {
    public final PageNavBinding settingNav;
    public final RecyclerView rvSettings;

    public ActivitySettingBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        settingNav = new PageNavBinding(component, root.findViewById(R.id.setting_nav));
        rvSettings = root.findViewById(R.id.rv_settings);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        // The null component is passed on to this binding and, through the constructor, to the
        // nested nav binding as well.
        return new ActivitySettingBinding(null, inflater.inflate(R.layout.activity_setting, null, false));
    }
}
