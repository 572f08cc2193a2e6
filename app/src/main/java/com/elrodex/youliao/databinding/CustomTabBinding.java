/*
 * Wraps one tab view that has a text child and an image child, each looked up by id once per
 * inflated tab.
 */
package com.elrodex.youliao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.youliao.R;

/**
 * Binding of layout custom_tab, written by hand as the data-binding compiler would generate it.
 */
public class CustomTabBinding extends ViewDataBinding {
    public final TextView text;
    public final ImageView image;

    public CustomTabBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        text = root.findViewById(R.id.text);
        image = root.findViewById(R.id.image);
    }

    /**
     * Builds the binding with no DataBindingComponent. Each call makes a new object and repeats
     * both lookups, so a holder should keep the result rather than call bind again for every
     * update.
     */
    public static CustomTabBinding bind(View view) {
        return new CustomTabBinding(null, view);
    }
}
