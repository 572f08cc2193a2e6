package com.elrodex.youliao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.youliao.R;

/**
 * Binding of layout water_mark_more_item, written by hand as the data-binding compiler would generate it.
 */
public class WaterMarkMoreItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;

    public WaterMarkMoreItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        icon = root.findViewById(R.id.icon);
        title = root.findViewById(R.id.title);
    }
}
