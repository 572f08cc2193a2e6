/*
 * Gates a VIP feature behind either the stored membership level or a rewarded video. Callers take
 * the one instance from getInstance and call show. It reads the vipGrade that SessionManager
 * stores at login and checks whether the ad SDK is initialized. For other users it builds an ad
 * request, loads it, attaches an interaction listener and plays the ad. The caller's callback is
 * its only result, run either inside show or later from the ad's close event.
 */
package app.ui

import android.app.Activity
import android.util.Log
import android.widget.Toast
import app.ads.AdSdkInitializer
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/**
 * Gate of the VIP features: a VIP (vipGrade 1) goes straight through, anyone else first watches a
 * rewarded ad. Without the ad SDK the feature runs at once, as in SearActivity.loadRewardAd.
 */
class VipRewardHelper private constructor() {

    interface VipRewardCallback {
        fun onReward()
    }

    /**
     * Runs callback.onReward() for a VIP, or when the rewarded ad closes. An ad that fails to load
     * runs nothing and tells the user so.
     */
    fun show(activity: Activity, callback: VipRewardCallback) {
        // A missing vipGrade reads as 0, so a user who never logged in counts as non-VIP.
        // SpUtils.context must already be set.
        if (SpUtils.instance().getInt("vipGrade", 0) == 1 || !AdSdkInitializer.initialized) {
            callback.onReward()
            return
        }
        val adSlot = AdSlot.Builder()
            .setCodeId("YOUR_AD_CODE_ID")
            .setUserID("1")
            .setOrientation(TTAdConstant.VERTICAL)
            .setSupportDeepLink(true)
            .setAdCount(3)
            .setImageAcceptedSize(1080, 1920)
            .build()
        // Loading is asynchronous, so show returns before any listener method runs. The callback
        // comes later, or never on error.
        AdSdkInitializer.getAdManager().createAdNative(activity)
            .loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String?) {
                    Log.e("AdLog", "reward ad error $code: $message")
                    Toast.makeText(activity, "广告加载失败，请稍后重试", Toast.LENGTH_SHORT).show()
                }

                override fun onRewardVideoCached() {
                }

                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                    // A null ad ends the flow with no toast and no callback.
                    if (ad == null) {
                        return
                    }
                    ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                        override fun onAdShow() {
                        }

                        override fun onAdVideoBarClick() {
                        }

                        // Only closing grants the reward; the other events, onRewardVerify
                        // included, do nothing.
                        override fun onAdClose() {
                            callback.onReward()
                        }

                        override fun onVideoComplete() {
                        }

                        override fun onVideoError() {
                        }

                        override fun onRewardVerify(
                            rewardVerify: Boolean,
                            amount: Int,
                            rewardName: String,
                            errorCode: Int,
                            errorMsg: String
                        ) {
                        }

                        override fun onSkippedVideo() {
                        }
                    })
                    ad.showRewardVideoAd(activity)
                }
            })
    }

    companion object {
        private var helper: VipRewardHelper? = null

        /**
         * Synchronized so callers on different threads get the same instance.
         */
        @Synchronized
        fun getInstance(): VipRewardHelper {
            if (helper == null) {
                helper = VipRewardHelper()
            }
            return helper!!
        }
    }
}
