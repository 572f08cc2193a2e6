/*
 * ButterKnife binding for LogoutPopup. The constructor finds the confirm and cancel buttons in the
 * given source view and forwards their debounced clicks to onUserAction. It keeps both views so
 * that unbind can remove their listeners. No fields of the dialog are injected, so unbind only
 * clears the target and the two views.
 */
package com.elrodex.youliao.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrodex.youliao.R;

public class LogoutPopup_ViewBinding implements Unbinder {
  public LogoutPopup target;

  public View confirmView;

  public View cancelView;

  @UiThread
  public LogoutPopup_ViewBinding(LogoutPopup target, View source) {
    this.target = target;

    View view;
    // The lookup throws if btn_confirm is absent, so the popup layout must contain both buttons.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onUserAction'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onUserAction'");
    cancelView = view;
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
    LogoutPopup target = this.target;
    // target is nulled before the views are cleared, so a second unbind throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
