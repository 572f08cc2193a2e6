// Stand-in for Pangle (com.bytedance.sdk.openadsdk), which no registry here serves.
package com.bytedance.sdk.openadsdk;

/**
 * Loads ads for one screen. No ad network is reachable here, so:
 * a splash ad cannot load and {@link #loadSplashAd} reports its error at once (the screen moves
 * on); a reward video loads at once and, when shown, reports a video watched to the end with the
 * reward granted (see {@link TTRewardVideoAd#showRewardVideoAd}), unless a test has set
 * {@link #rewardVideoFill} false.
 */
public class TTAdNative {
    /** Error code reported when no ad can be served. */
    static final int ERROR_NO_AD = 20001;

    /** Whether a reward video can be served; a test sets it false to see a load fail. */
    public static boolean rewardVideoFill = true;

    TTAdNative() {
    }

    /**
     * Loads a splash ad within {@code timeout} ms; reports {@link SplashAdListener#onError}.
     */
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        listener.onError(ERROR_NO_AD, "no splash ad for code id " + adSlot.getCodeId());
    }

    /**
     * Loads a reward video; reports it loaded and cached, or, with no fill, its error.
     */
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        if (!rewardVideoFill) {
            listener.onError(ERROR_NO_AD, "no reward video for code id " + adSlot.getCodeId());
            return;
        }
        listener.onRewardVideoAdLoad(new TTRewardVideoAd());
        listener.onRewardVideoCached();
    }

    /**
     * Told how a splash-ad load ended.
     */
    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    /**
     * Told how a reward-video load ended.
     */
    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }
}
