/*
 * Holds the login screen's views: the tips text, the agreement checkbox, and the WeChat login and
 * cancel controls. Each is looked up once by id when the binding is built.
 */
package com.elrodex.youliao.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.youliao.R;

/**
 * Binding of layout activity_login, written by hand as the data-binding compiler would generate it.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    public final AppCompatTextView loginTips;
    public final AppCompatCheckBox loginAgree;
    public final View wechatLoginButton;
    public final View wechatCancelLogin;

    /**
     * The binding sets no listeners on any of these views; wiring the clicks and reading the
     * checkbox state is left to the screen that uses it.
     */
    public ActivityLoginBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        loginTips = root.findViewById(R.id.login_tips);
        loginAgree = root.findViewById(R.id.login_agree);
        wechatLoginButton = root.findViewById(R.id.wechat_login_button);
        wechatCancelLogin = root.findViewById(R.id.wechat_cancel_login);
    }
}
