package com.elrodex.youliao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.youliao.R;

/**
 * Binding of layout home_data_item, written by hand as the data-binding compiler would generate it.
 */
public class HomeDataItemBinding extends ViewDataBinding {
    public final ImageView cover;
    public final View vipBadge;
    /** Shows variable content; the variable takes the name, so the view has no public field. */
    private final TextView contentView;

    @Nullable
    private String content;

    public HomeDataItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        cover = root.findViewById(R.id.cover);
        vipBadge = root.findViewById(R.id.vipBadge);
        contentView = root.findViewById(R.id.content);
    }

    public static HomeDataItemBinding bind(View view) {
        return new HomeDataItemBinding(null, view);
    }

    public void setContent(@Nullable String content) {
        this.content = content;
        contentView.setText(content);
    }

    @Nullable
    public String getContent() {
        return content;
    }
}
