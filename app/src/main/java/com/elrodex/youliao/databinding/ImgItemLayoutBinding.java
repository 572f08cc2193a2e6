/*
 * Binds a cell holding an image view and a check image view, both looked up once by id.
 */
package com.elrodex.youliao.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.youliao.R;

/**
 * Binding of layout img_item_layout, written by hand as the data-binding compiler would generate it.
 */
public class ImgItemLayoutBinding extends ViewDataBinding {
    public final ImageView image;
    public final ImageView check;

    public ImgItemLayoutBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        image = root.findViewById(R.id.image);
        check = root.findViewById(R.id.check);
    }

    /**
     * Creates a binding with no DataBindingComponent for an already inflated cell. Each call makes
     * a new object and repeats both lookups.
     */
    public static ImgItemLayoutBinding bind(View view) {
        return new ImgItemLayoutBinding(null, view);
    }
}
