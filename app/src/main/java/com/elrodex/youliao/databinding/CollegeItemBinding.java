package com.elrodex.youliao.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.youliao.R;

/**
 * Binding of layout college_item, written by hand as the data-binding compiler would generate it.
 */
public class CollegeItemBinding extends ViewDataBinding {
    public final ImageView cover;

    public CollegeItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        cover = root.findViewById(R.id.cover);
    }

    public static CollegeItemBinding bind(View view) {
        return new CollegeItemBinding(null, view);
    }
}
