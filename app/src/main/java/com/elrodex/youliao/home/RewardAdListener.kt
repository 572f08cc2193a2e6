/*
 * Performs the action a user chose once the rewarded video ad they watched is closed, using the
 * same type scheme as SearActivity.loadRewardAd: 0 saves the poster, 1 saves each selected image,
 * 2 downloads the video, and any other value copies the video URL. Every other callback is empty,
 * so the action runs on close whether the video was skipped, failed or had its reward verified. It
 * reads requestData and imageList from the activity only at close time.
 */
package com.elrodex.youliao.home

import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import app.ui.ImageLoader
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

class RewardAdListener(private val rewardType: Int, private val activity: SearActivity) : TTRewardVideoAd.RewardAdInteractionListener {
    override fun onAdShow() {
    }

    override fun onAdVideoBarClick() {
    }

    override fun onAdClose() {
        if (rewardType == 0) {
            ImageLoader.savePicture(activity, activity.requestData!!.poster);
        } else if (rewardType == 1) {
            // Index i of imageList pairs with posters[i], so the two lists must match in order and
            // length; with three images and 0 and 2 selected, posters[2] is saved before
            // posters[0].
            for (i in activity.imageList.size - 1 downTo 0) {
                if (activity.imageList.get(i).select== true) {
                    ImageLoader.savePicture(activity, activity.requestData!!.posters!!.get(i));
                }
            }
        } else if (rewardType == 2) {

            Toast.makeText(activity, "正在下载", Toast.LENGTH_SHORT).show();
            ImageLoader.saveVideo(activity, activity.requestData!!.videoUrl!!, 1);
        }else {
            var cm:ClipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 将文本content放到系统剪贴板里。
            cm.setText(activity.requestData?.videoUrl)
            Toast.makeText(activity, "复制成功", Toast.LENGTH_LONG).show()
        }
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
}
