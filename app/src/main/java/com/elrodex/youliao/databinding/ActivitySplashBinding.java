package com.elrodex.youliao.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.youliao.R;

/**
 * Binding of layout activity_splash, written by hand as the data-binding compiler would generate it.
 * The layout serves both splash screens: splashContainer for SplashActivity, mSplashContainer and
 * splashSkip for ui.home.SplashActivity.
 */
public class ActivitySplashBinding extends ViewDataBinding {
    public final FrameLayout splashContainer;
    public final FrameLayout mSplashContainer;
    public final AppCompatTextView splashSkip;

    public ActivitySplashBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        splashContainer = root.findViewById(R.id.splashContainer);
        mSplashContainer = root.findViewById(R.id.mSplashContainer);
        splashSkip = root.findViewById(R.id.splash_skip);
    }
}
