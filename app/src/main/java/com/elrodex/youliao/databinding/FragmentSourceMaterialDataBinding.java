/*
 * Binds a refreshable list, exposing refreshLayout and smGreenMaterialRv, both resolved once in
 * the constructor.
 */
package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrodex.youliao.R;

/**
 * Binding of layout fragment_source_material_data, written by hand as the data-binding compiler would generate it.
 */
public class FragmentSourceMaterialDataBinding extends ViewDataBinding {
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView smGreenMaterialRv;

    /**
     * Ids here are camelCase (refreshLayout, smGreenMaterialRv), unlike the snake_case ids of the
     * home list binding, so a lookup copied between the two layouts needs its id changed too.
     */
    public FragmentSourceMaterialDataBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        smGreenMaterialRv = root.findViewById(R.id.smGreenMaterialRv);
    }
}
