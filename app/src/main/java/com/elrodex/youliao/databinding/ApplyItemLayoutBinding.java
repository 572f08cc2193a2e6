package com.elrodex.youliao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.apps.AppListResponse;
import com.elrodex.youliao.R;

/**
 * Binding of layout apply_item_layout, written by hand as the data-binding compiler would generate it.
 */
public class ApplyItemLayoutBinding extends ViewDataBinding {
    public final ImageView avatar;
    /** Shows variable appName; the variable takes the name, so the view has no public field. */
    private final TextView appNameView;
    /** Shows variable size; the variable takes the name, so the view has no public field. */
    private final TextView sizeView;
    public final TextView jump;

    @Nullable
    private AppListResponse.AppInfo app;
    private String text;
    private String size;
    private String appName;

    public ApplyItemLayoutBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        avatar = root.findViewById(R.id.avatar);
        appNameView = root.findViewById(R.id.app_name);
        sizeView = root.findViewById(R.id.size);
        jump = root.findViewById(R.id.jump);
    }

    public static ApplyItemLayoutBinding bind(View view) {
        return new ApplyItemLayoutBinding(null, view);
    }

    public void setApp(@Nullable AppListResponse.AppInfo app) {
        this.app = app;
    }

    @Nullable
    public AppListResponse.AppInfo getApp() {
        return app;
    }

    public void setText(String text) {
        this.text = text;
        jump.setText(text);
    }

    public String getText() {
        return text;
    }

    public void setSize(String size) {
        this.size = size;
        sizeView.setText(size);
    }

    public String getSize() {
        return size;
    }

    public void setAppName(String appName) {
        this.appName = appName;
        appNameView.setText(appName);
    }

    public String getAppName() {
        return appName;
    }
}
