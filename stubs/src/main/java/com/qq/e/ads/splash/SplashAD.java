// Stand-in for GDT (com.qq.e.ads.splash), which no registry here serves.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

/**
 * A splash ad of one placement. No ad network is reachable here, so
 * {@link #fetchAndShowIn(ViewGroup)} reports {@link SplashADListener#onNoAD} at once and the
 * screen moves on.
 */
public class SplashAD {
    /** Error code reported when no ad can be served. */
    static final int ERROR_NO_AD = 5004;

    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, View skipContainer, String posId, SplashADListener listener,
                    int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Fetches an ad and shows it in {@code container}; reports that none was served.
     */
    public void fetchAndShowIn(ViewGroup container) {
        listener.onNoAD(new AdError(ERROR_NO_AD, "no splash ad for placement " + posId));
    }
}
