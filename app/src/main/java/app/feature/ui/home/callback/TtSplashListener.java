package app.feature.ui.home.callback;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.elrodex.youliao.ui.home.SplashActivity;

/**
 * Shows a loaded Pangle splash ad in the splash container. Every way the ad ends (load error,
 * timeout, skip, time over) goes on to the main screen.
 */
public class TtSplashListener implements TTAdNative.SplashAdListener, TTSplashAd.AdInteractionListener {

    public SplashActivity activity;

    public TtSplashListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        SplashActivity.goToMain(activity);
    }

    @Override
    public void onTimeout() {
        SplashActivity.goToMain(activity);
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        ad.setSplashInteractionListener(this);
        activity.mSplashContainer.removeAllViews();
        activity.mSplashContainer.addView(ad.getSplashView());
    }

    @Override
    public void onAdClicked(View view, int type) {
    }

    @Override
    public void onAdShow(View view, int type) {
    }

    @Override
    public void onAdSkip() {
        SplashActivity.goToMain(activity);
    }

    @Override
    public void onAdTimeOver() {
        SplashActivity.goToMain(activity);
    }
}
