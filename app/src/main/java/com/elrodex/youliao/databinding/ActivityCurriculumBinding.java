/*
 * Holds the curriculum screen's title bar, swipe refresh layout, list and empty-state text, plus
 * an emptyText variable that is kept in step with emptyView.
 */
package com.elrodex.youliao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrodex.youliao.R;
import com.elrodex.youliao.util.TitleUtil;

/**
 * Binding of layout activity_curriculum, written by hand as the data-binding compiler would generate it.
 */
public class ActivityCurriculumBinding extends ViewDataBinding {
    public final TitleUtil titleBar;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView curriculumRv;
    public final TextView emptyView;

    /**
     * Only setEmptyText writes this field. Until the first call it stays null, and getEmptyText
     * returns null even if the layout gives emptyView text of its own.
     */
    private String emptyText;

    public ActivityCurriculumBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        titleBar = root.findViewById(R.id.titleBar);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        curriculumRv = root.findViewById(R.id.curriculumRv);
        emptyView = root.findViewById(R.id.emptyView);
    }

    /**
     * Writes to the view on each call, so it must run on the main thread like any TextView change.
     */
    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        emptyView.setText(emptyText);
    }

    public String getEmptyText() {
        return emptyText;
    }
}
