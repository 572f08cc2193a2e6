package com.elrodex.youliao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.youliao.R;

/**
 * Binding of layout activity_order_details, written by hand as the data-binding compiler would generate it.
 */
public class ActivityOrderDetailsBinding extends ViewDataBinding {
    public final ImageView cover;
    /** Shows variable title; the variable takes the name, so the view has no public field. */
    private final TextView titleView;
    /** Shows variable subtitle; the variable takes the name, so the view has no public field. */
    private final TextView subtitleView;
    /** Shows variable nickName; the variable takes the name, so the view has no public field. */
    private final TextView nickNameView;
    /** Shows variable nickCode; the variable takes the name, so the view has no public field. */
    private final TextView nickCodeView;
    public final View copyCode;

    @Nullable
    private String title;
    @Nullable
    private String subtitle;
    @Nullable
    private String nickName;
    @Nullable
    private String nickCode;

    public ActivityOrderDetailsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        cover = root.findViewById(R.id.cover);
        titleView = root.findViewById(R.id.title);
        subtitleView = root.findViewById(R.id.subtitle);
        nickNameView = root.findViewById(R.id.nick_name);
        nickCodeView = root.findViewById(R.id.nick_code);
        copyCode = root.findViewById(R.id.copy_code);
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

    public void setNickName(@Nullable String nickName) {
        this.nickName = nickName;
        nickNameView.setText(nickName);
    }

    @Nullable
    public String getNickName() {
        return nickName;
    }

    public void setNickCode(@Nullable String nickCode) {
        this.nickCode = nickCode;
        nickCodeView.setText(nickCode);
    }

    @Nullable
    public String getNickCode() {
        return nickCode;
    }
}
