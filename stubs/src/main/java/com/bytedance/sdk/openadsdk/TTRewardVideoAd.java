// Stand-in for Pangle (com.bytedance.sdk.openadsdk), which no registry here serves.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;

/**
 * A loaded reward video. Showing it reports what a real one reports after the user watched it to
 * the end: shown, video complete, reward verified, closed.
 */
public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Plays the video over the activity and reports it watched to the end, reward granted.
     */
    public void showRewardVideoAd(Activity activity) {
        if (listener == null) {
            return;
        }
        Log.i("TTAdSdk", "reward video shown over " + activity.getClass().getName());
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(true, 1, "", 0, "");
        listener.onAdClose();
    }

    /**
     * Told what happens to a shown reward video.
     */
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,
                            int errorCode, String errorMsg);

        void onSkippedVideo();
    }
}
