package com.elrodex.youliao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.youliao.R;

/**
 * Binding of layout batch_download_item, written by hand as the data-binding compiler would generate it.
 */
public class BatchDownloadItemBinding extends ViewDataBinding {
    public final ImageView image;
    /** Shows variable title; the variable takes the name, so the view has no public field. */
    private final TextView titleView;

    @Nullable
    private String title;

    public BatchDownloadItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        image = root.findViewById(R.id.image);
        titleView = root.findViewById(R.id.title);
    }

    public static BatchDownloadItemBinding bind(View view) {
        return new BatchDownloadItemBinding(null, view);
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        titleView.setText(title);
    }

    @Nullable
    public String getTitle() {
        return title;
    }
}
