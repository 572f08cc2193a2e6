/*
 * initData reads the url extra, sets up the player and starts playback at once. The player then
 * follows the activity: it pauses and resumes with the screen and is released on destroy.
 */
package com.elrodex.youliao.watermark

import android.os.Bundle
import android.widget.Toast
import app.ui.ImageLoader
import com.elrodex.youliao.R
import com.elrodex.youliao.base.CommonActivity
import com.elrodex.youliao.databinding.ActivityNoWaterVideoBinding
import com.king.frame.mvvmframe.base.DataViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Plays one video of a batch result without its watermark and saves it on request. The video
 * comes in the videoUrl extra, put there by BatchParsingActivity.
 */
@AndroidEntryPoint(CommonActivity::class)
class NoWaterVideoActivity : Hilt_NoWaterVideoActivity<DataViewModel, ActivityNoWaterVideoBinding>() {

    var videoUrl: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_no_water_video
    }

    override fun initData(savedInstanceState: Bundle?) {
        // If the extra is missing, videoUrl stays null; the player is still set up, but the
        // download button does nothing.
        videoUrl = intent.extras?.getString("videoUrl")
        viewDataBinding.videoPlayer.setUp(videoUrl, true, "")
        viewDataBinding.videoPlayer.startPlayLogic()
        viewDataBinding.downloadButton.setOnClickListener {
            // Copied to a local because a mutable property cannot be smart-cast, so the null check
            // covers the save call.
            val url = videoUrl
            if (url != null) {
                Toast.makeText(this, "正在下载", Toast.LENGTH_SHORT).show()
                ImageLoader.saveVideo(this, url, 1)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        viewDataBinding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        viewDataBinding.videoPlayer.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewDataBinding.videoPlayer.release()
    }
}
