/*
 * Holds the batch parsing screen's refresh layout and list, each looked up once by id in the root
 * passed to the constructor.
 */
package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrodex.youliao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of layout activity_batch_parsing, written by hand as the data-binding compiler would generate it.
 */
public class ActivityBatchParsingBinding extends ViewDataBinding {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView batchAnalysisRv;

    /**
     * A missing id leaves its field null rather than failing here, so the error shows only when
     * the screen first uses that field.
     */
    public ActivityBatchParsingBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        batchAnalysisRv = root.findViewById(R.id.batch_analysis_rv);
    }
}
