/*
 * ButterKnife binding that injects the splash container and the skip text view into
 * SplashActivity, throwing if either is absent or of the wrong type. unbind nulls both fields.
 */
package com.elrodex.youliao.ui.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrodex.youliao.R;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // This container later holds either the agreement fragment or the GDT splash ad.
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.mSplashContainer, "field 'mSplashContainer'", FrameLayout.class);
    target.splashSkip = Utils.findRequiredViewAsType(source, R.id.splash_skip, "field 'splashSkip'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashContainer = null;
    target.splashSkip = null;
  }
}
