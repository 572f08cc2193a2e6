package com.elrodex.youliao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.youliao.R;

/**
 * Binding of layout goods_item, written by hand as the data-binding compiler would generate it.
 */
public class GoodsItemBinding extends ViewDataBinding {
    public final ImageView cover;
    /** Shows variable title; the variable takes the name, so the view has no public field. */
    private final TextView titleView;
    /** Shows variable subtitle; the variable takes the name, so the view has no public field. */
    private final TextView subtitleView;
    /** Shows variable sales; the variable takes the name, so the view has no public field. */
    private final TextView salesView;
    public final TextView originalPrice;
    /** Shows variable tag; the variable takes the name, so the view has no public field. */
    private final TextView tagView;
    public final View badge;

    @Nullable
    private String title;
    @Nullable
    private String subtitle;
    private String sales;
    private String price;
    private String tag;

    public GoodsItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        cover = root.findViewById(R.id.cover);
        titleView = root.findViewById(R.id.title);
        subtitleView = root.findViewById(R.id.subtitle);
        salesView = root.findViewById(R.id.sales);
        originalPrice = root.findViewById(R.id.originalPrice);
        tagView = root.findViewById(R.id.tag);
        badge = root.findViewById(R.id.badge);
    }

    public static GoodsItemBinding bind(View view) {
        return new GoodsItemBinding(null, view);
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        titleView.setText(title);
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        subtitleView.setText(subtitle);
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    public void setSales(String sales) {
        this.sales = sales;
        salesView.setText(sales);
    }

    public String getSales() {
        return sales;
    }

    public void setPrice(String price) {
        this.price = price;
        originalPrice.setText(price);
    }

    public String getPrice() {
        return price;
    }

    public void setTag(String tag) {
        this.tag = tag;
        tagView.setText(tag);
    }

    public String getTag() {
        return tag;
    }
}
