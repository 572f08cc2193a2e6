package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout recommend_item_layout, written by hand as the data-binding compiler would generate it.
 */
public class RecommendItemLayoutBinding extends ViewDataBinding {
    public RecommendItemLayoutBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
