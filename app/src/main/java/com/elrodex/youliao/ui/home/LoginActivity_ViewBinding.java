/*
 * Connects LoginActivity to its layout for ButterKnife. The constructor looks up the tips text and
 * the agreement checkbox into the activity's fields, and routes taps on both WeChat buttons to
 * onUserAction through debouncing listeners. The two button views are kept so that unbind can
 * detach their listeners, after which it nulls the injected fields.
 */
package com.elrodex.youliao.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrodex.youliao.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  public View loginButtonView;

  public View cancelLoginView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws when the view is absent or has the wrong type, so the layout must contain
    // both views.
    target.loginTips = Utils.findRequiredViewAsType(source, R.id.login_tips, "field 'loginTips'", AppCompatTextView.class);
    target.loginAgree = Utils.findRequiredViewAsType(source, R.id.login_agree, "field 'loginAgree'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.wechat_login_button, "method 'onUserAction'");
    loginButtonView = view;
    // The debouncing listener drops a second tap that arrives right after the first, so one quick
    // double tap sends only one WeChat request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_cancel_login, "method 'onUserAction'");
    cancelLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginTips = null;
    target.loginAgree = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    cancelLoginView.setOnClickListener(null);
    cancelLoginView = null;
  }
}
