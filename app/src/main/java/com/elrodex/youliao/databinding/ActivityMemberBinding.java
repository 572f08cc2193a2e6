/*
 * Holds the membership screen's title bar, SKU list and pay button, each found by id in the root
 * given to the constructor and kept in a final field.
 */
package com.elrodex.youliao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrodex.youliao.R;
import com.elrodex.youliao.util.TitleUtil;

/**
 * Binding of layout activity_member, written by hand as the data-binding compiler would generate it.
 */
public class ActivityMemberBinding extends ViewDataBinding {
    public final TitleUtil titleBar;
    /**
     * No layout manager is set here; without one set by the screen, RecyclerView lays out no
     * items.
     */
    public final RecyclerView rvSku;
    public final TextView payButton;

    public ActivityMemberBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        titleBar = root.findViewById(R.id.title_bar);
        rvSku = root.findViewById(R.id.rv_sku);
        payButton = root.findViewById(R.id.pay_button);
    }
}
