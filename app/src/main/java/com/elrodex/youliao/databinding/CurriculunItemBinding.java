package com.elrodex.youliao.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.youliao.R;

/**
 * Binding of layout curriculun_item, written by hand as the data-binding compiler would generate it.
 */
public class CurriculunItemBinding extends ViewDataBinding {
    public final ViewGroup courseCl;
    public final ImageView cover;
    /** Shows variable title; the variable takes the name, so the view has no public field. */
    private final TextView titleView;
    /** Shows variable subtitle; the variable takes the name, so the view has no public field. */
    private final TextView subtitleView;
    /** Shows variable buytime; the variable takes the name, so the view has no public field. */
    private final TextView buytimeView;

    @Nullable
    private String title;
    @Nullable
    private String subtitle;
    private String buytime;

    public CurriculunItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        courseCl = root.findViewById(R.id.course_cl);
        cover = root.findViewById(R.id.cover);
        titleView = root.findViewById(R.id.title);
        subtitleView = root.findViewById(R.id.subtitle);
        buytimeView = root.findViewById(R.id.buytime);
    }

    public static CurriculunItemBinding bind(View view) {
        return new CurriculunItemBinding(null, view);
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

    public void setBuytime(String buytime) {
        this.buytime = buytime;
        buytimeView.setText(buytime);
    }

    public String getBuytime() {
        return buytime;
    }
}
