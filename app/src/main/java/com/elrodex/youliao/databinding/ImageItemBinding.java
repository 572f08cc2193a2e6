/*
 * Binds one image entry: a zoomable SubsamplingScaleImageView, a plain ImageView, and title and
 * size labels. Of these views, the item variable fills only the two labels.
 */
package com.elrodex.youliao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.ImageItem;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.elrodex.youliao.R;

/**
 * Binding of layout image_item, written by hand as the data-binding compiler would generate it.
 */
public class ImageItemBinding extends ViewDataBinding {
    public final SubsamplingScaleImageView imageDetails;
    public final ImageView image;
    public final TextView title;
    public final TextView size;

    @Nullable
    private ImageItem item;

    public ImageItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        imageDetails = root.findViewById(R.id.imageDetails);
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
        size = root.findViewById(R.id.size);
    }

    public static ImageItemBinding bind(View view) {
        return new ImageItemBinding(null, view);
    }

    /**
     * Null is stored, but the labels keep showing the previous item's text. This matters when a
     * recycled view is rebound with no item. Neither image view is touched here.
     */
    public void setItem(@Nullable ImageItem item) {
        this.item = item;
        if (item != null) {
            title.setText(item.getTitle());
            size.setText(item.getSize());
        }
    }

    @Nullable
    public ImageItem getItem() {
        return item;
    }
}
