/*
 * Binds a pull-to-refresh list, exposing the swipe_refresh layout and the rv_videos RecyclerView,
 * each looked up by id once.
 */
package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrodex.youliao.R;

/**
 * Binding of layout fragment_home_data, written by hand as the data-binding compiler would generate it.
 */
public class FragmentHomeDataBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView rvVideos;

    /**
     * Ids here are snake_case, unlike the camelCase ids in the other list bindings, so a lookup
     * copied between layouts needs its id changed.
     */
    public FragmentHomeDataBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        rvVideos = root.findViewById(R.id.rv_videos);
    }
}
