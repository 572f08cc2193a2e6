package com.elrodex.youliao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.youliao.R;

/**
 * Binding of layout source_material_item, written by hand as the data-binding compiler would generate it.
 */
public class SourceMaterialItemBinding extends ViewDataBinding {
    public final ImageView cover;
    /** Shows variable content; the variable takes the name, so the view has no public field. */
    private final TextView contentView;
    public final TextView originalPrice;
    /** Shows variable sales; the variable takes the name, so the view has no public field. */
    private final TextView salesView;
    /** Shows variable tag; the variable takes the name, so the view has no public field. */
    private final TextView tagView;

    @Nullable
    private String content;
    private String price;
    private String sales;
    private String tag;

    public SourceMaterialItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        cover = root.findViewById(R.id.cover);
        contentView = root.findViewById(R.id.content);
        originalPrice = root.findViewById(R.id.originalPrice);
        salesView = root.findViewById(R.id.sales);
        tagView = root.findViewById(R.id.tag);
    }

    public static SourceMaterialItemBinding bind(View view) {
        return new SourceMaterialItemBinding(null, view);
    }

    public void setContent(@Nullable String content) {
        this.content = content;
        contentView.setText(content);
    }

    @Nullable
    public String getContent() {
        return content;
    }

    public void setPrice(String price) {
        this.price = price;
        originalPrice.setText(price);
    }

    public String getPrice() {
        return price;
    }

    public void setSales(String sales) {
        this.sales = sales;
        salesView.setText(sales);
    }

    public String getSales() {
        return sales;
    }

    public void setTag(String tag) {
        this.tag = tag;
        tagView.setText(tag);
    }

    public String getTag() {
        return tag;
    }
}
