package com.elrodex.youliao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.youliao.R;

/**
 * Binding of layout college_details_video_item, written by hand as the data-binding compiler would generate it.
 */
public class CollegeDetailsVideoItemBinding extends ViewDataBinding {
    /** Shows variable itemName; the variable takes the name, so the view has no public field. */
    private final TextView itemNameView;

    @Nullable
    private String itemName;

    public CollegeDetailsVideoItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        itemNameView = root.findViewById(R.id.item_name);
    }

    public static CollegeDetailsVideoItemBinding bind(View view) {
        return new CollegeDetailsVideoItemBinding(null, view);
    }

    public void setItemName(@Nullable String itemName) {
        this.itemName = itemName;
        itemNameView.setText(itemName);
    }

    @Nullable
    public String getItemName() {
        return itemName;
    }
}
