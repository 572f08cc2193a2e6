/*
 * Binds the popup's two buttons so that a click on either calls onClickAction with the clicked
 * view, which then decides by its id. The views are kept so that unbind can detach their
 * listeners.
 */
package com.elrodex.youliao.ui.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CancelPayPopup_ViewBinding implements Unbinder {
  public CancelPayPopup target;

  public View cancelView;

  public View okayView;

  @UiThread
  public CancelPayPopup_ViewBinding(CancelPayPopup target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this view; the text names the binding in that error.
    view = Utils.findRequiredView(source, 2131361957, "method 'onClickAction'");
    cancelView = view;
    // The debouncing listener drops a repeat click made in quick succession, so a double tap does
    // not call onClickAction twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, 2131361958, "method 'onClickAction'");
    okayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okayView.setOnClickListener(null);
    okayView = null;
  }
}
