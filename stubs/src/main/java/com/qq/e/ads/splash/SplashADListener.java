// Stand-in for GDT (com.qq.e.ads.splash), which no registry here serves.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

/**
 * Told what happens to a splash ad of {@link SplashAD}.
 */
public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADExposure();

    void onADLoaded(long expireTimestamp);
}
