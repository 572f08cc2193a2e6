/*
 * Holds the three views of the batch download screen, each found once by id in the given root and
 * kept in a final field for the screen to read.
 */
package com.elrodex.youliao.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.youliao.R;

/**
 * Binding of layout activity_batch_down_load, written by hand as the data-binding compiler would generate it.
 */
public class ActivityBatchDownLoadBinding extends ViewDataBinding {
    public final View batchCls;
    public final View batchAnalysis;
    /**
     * The layout's view with this id must be an EditText, or the constructor throws
     * ClassCastException.
     */
    public final EditText batchInputText;

    public ActivityBatchDownLoadBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        batchCls = root.findViewById(R.id.batch_cls);
        batchAnalysis = root.findViewById(R.id.batch_analysis);
        batchInputText = root.findViewById(R.id.batch_input_text);
    }
}
