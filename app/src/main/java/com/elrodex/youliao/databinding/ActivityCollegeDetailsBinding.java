/*
 * Holds the course details screen's title bar, two lists and buy button, all found by id in the
 * constructor. It also keeps a title variable, which setTitle stores and pushes into the title
 * bar's text.
 */
package com.elrodex.youliao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrodex.youliao.R;
import com.elrodex.youliao.util.TitleUtil;

/**
 * Binding of layout activity_college_details, written by hand as the data-binding compiler would generate it.
 */
public class ActivityCollegeDetailsBinding extends ViewDataBinding {
    public final TitleUtil titleBar;
    public final RecyclerView rvImages;
    public final RecyclerView rvChapters;
    public final TextView buyButton;

    @Nullable
    private String title;

    public ActivityCollegeDetailsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        titleBar = root.findViewById(R.id.title_bar);
        rvImages = root.findViewById(R.id.rv_images);
        rvChapters = root.findViewById(R.id.rv_chapters);
        buyButton = root.findViewById(R.id.buy_button);
    }

    /**
     * Keeps the value for getTitle and writes it to the title bar's text at once; there is no
     * later binding pass, so the shown text changes on this call. CollegeDetailsActivity calls it
     * once from initData.
     */
    public void setTitle(@Nullable String title) {
        this.title = title;
        titleBar.getTitleContent().setText(title);
    }

    @Nullable
    public String getTitle() {
        return title;
    }
}
