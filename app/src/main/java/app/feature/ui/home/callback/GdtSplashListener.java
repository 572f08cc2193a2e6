package app.feature.ui.home.callback;

import com.elrodex.youliao.ui.home.SplashActivity;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * Follows a GDT splash ad: the skip view counts down the seconds left, and when the ad is dismissed,
 * or none is served, the main screen follows.
 */
public class GdtSplashListener implements SplashADListener {

    public SplashActivity activity;

    public GdtSplashListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onADDismissed() {
        SplashActivity.goToMain(activity);
    }

    @Override
    public void onNoAD(AdError error) {
        SplashActivity.goToMain(activity);
    }

    @Override
    public void onADPresent() {
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        activity.splashSkip.setText(String.format("跳过 %d", Math.round(millisUntilFinished / 1000f)));
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
    }
}
