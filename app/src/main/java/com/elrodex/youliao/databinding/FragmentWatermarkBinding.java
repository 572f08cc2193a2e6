package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrodex.youliao.R;

/**
 * Binding of layout fragment_watermark, written by hand as the data-binding compiler would generate it.
 */
public class FragmentWatermarkBinding extends ViewDataBinding {
    public final RecyclerView rvEntries;

    public FragmentWatermarkBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        rvEntries = root.findViewById(R.id.rv_entries);
    }
}
