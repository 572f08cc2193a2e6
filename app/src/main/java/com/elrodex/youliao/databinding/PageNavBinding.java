package com.elrodex.youliao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.youliao.R;

/**
 * Binding of layout page_nav, written by hand as the data-binding compiler would generate it.
 */
public class PageNavBinding extends ViewDataBinding {
    public final View back;
    public final TextView pageTitle;

    public PageNavBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        back = root.findViewById(R.id.back);
        pageTitle = root.findViewById(R.id.page_title);
    }
}
