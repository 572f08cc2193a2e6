package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout batch_download_item, written by hand as the data-binding compiler would generate it.
 */
public class BatchDownloadItemBinding extends ViewDataBinding {
    public BatchDownloadItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
