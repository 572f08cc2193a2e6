/*
 * Holds the login page's views so callers reach them through fields instead of repeated lookups.
 * The constructor finds each one once by id under the given root, and a view whose id is absent
 * there leaves its field null.
 */
package com.elrodex.youliao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.youliao.R;

/**
 * Binding of layout login, written by hand as the data-binding compiler would generate it.
 */
public class LoginBinding extends ViewDataBinding {
    public final View agreeLayoutLoginPage;
    public final ImageView agreeCheckIvLoginPage;
    public final TextView agreeContentTvLoginPage;
    public final View wechatLoginLoginPage;

    public LoginBinding(DataBindingComponent component, View root) {
        // The 0 tells ViewDataBinding there are no observable fields to track, so this binding
        // only caches views.
        super(component, root, 0);
        agreeLayoutLoginPage = root.findViewById(R.id.agreeLayoutLoginPage);
        agreeCheckIvLoginPage = root.findViewById(R.id.agreeCheckIvLoginPage);
        agreeContentTvLoginPage = root.findViewById(R.id.agreeContentTvLoginPage);
        wechatLoginLoginPage = root.findViewById(R.id.wechatLoginLoginPage);
    }
}
