/*
 * Caches the four views of the title bar: a centre title, a left text and two images. Each is
 * found once by id under the given root when the binding is built, and none is checked for null.
 */
package com.elrodex.youliao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.youliao.R;

/**
 * Binding of layout title_layout, written by hand as the data-binding compiler would generate it.
 */
public class TitleLayoutBinding extends ViewDataBinding {
    public final TextView titleContentTv;
    public final TextView titleLeftTv;
    public final ImageView backImg;
    public final ImageView courseImg;

    public TitleLayoutBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        titleContentTv = root.findViewById(R.id.title_content_tv);
        titleLeftTv = root.findViewById(R.id.title_left_tv);
        backImg = root.findViewById(R.id.back_img);
        courseImg = root.findViewById(R.id.course_img);
    }
}
