package com.elrodex.youliao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.youliao.R;

/**
 * Binding of layout sku_item, written by hand as the data-binding compiler would generate it.
 */
public class SkuItemBinding extends ViewDataBinding {
    public final View skuSelect;
    /** Shows variable desc; the variable takes the name, so the view has no public field. */
    private final TextView descView;
    /** Shows variable price; the variable takes the name, so the view has no public field. */
    private final TextView priceView;
    public final TextView actualPriceText;
    public final TextView shopGold;
    public final TextView rmb;
    /** Shows variable payPercentage; the variable takes the name, so the view has no public field. */
    private final TextView payPercentageView;

    @Nullable
    private String desc;
    private String price;
    private String actualPrice;
    private String payPercentage;

    public SkuItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        skuSelect = root.findViewById(R.id.skuSelect);
        descView = root.findViewById(R.id.desc);
        priceView = root.findViewById(R.id.price);
        actualPriceText = root.findViewById(R.id.actualPriceText);
        shopGold = root.findViewById(R.id.shopGold);
        rmb = root.findViewById(R.id.rmb);
        payPercentageView = root.findViewById(R.id.payPercentage);
    }

    public static SkuItemBinding bind(View view) {
        return new SkuItemBinding(null, view);
    }

    public void setDesc(@Nullable String desc) {
        this.desc = desc;
        descView.setText(desc);
    }

    @Nullable
    public String getDesc() {
        return desc;
    }

    public void setPrice(String price) {
        this.price = price;
        priceView.setText(price);
    }

    public String getPrice() {
        return price;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
        actualPriceText.setText(actualPrice);
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public void setPayPercentage(String payPercentage) {
        this.payPercentage = payPercentage;
        payPercentageView.setText(payPercentage);
    }

    public String getPayPercentage() {
        return payPercentage;
    }
}
