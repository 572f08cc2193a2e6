/*
 * A tap on the parse button runs DialogHelper's URL pattern over the input and hands the first
 * match to the view model. The view model's search data fills requestData, loads the poster and
 * starts the player. Saving reads the latest result, so it does nothing until a parse has arrived.
 * The player pauses, resumes and is released along with the activity.
 */
package com.elrodex.youliao.watermark

import android.os.Bundle
import android.widget.Toast
import app.model.video.VideoInfo
import app.ui.DialogHelper
import app.ui.ImageLoader
import com.elrodex.youliao.R
import com.elrodex.youliao.base.CommonActivity
import com.elrodex.youliao.databinding.ActivityWatermarkBinding
import com.elrodex.youliao.home.viewmodel.SearchViewMolder
import dagger.hilt.android.AndroidEntryPoint

/**
 * 网页视频提取: the first link in the input is parsed, its poster and video are shown, and the
 * video can be saved.
 */
@AndroidEntryPoint(CommonActivity::class)
class WAtermarkActivity : Hilt_WAtermarkActivity<SearchViewMolder, ActivityWatermarkBinding>() {

    //解析结果
    var requestData: VideoInfo? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_watermark
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewDataBinding.titleBar.titleContent.text = "网页视频提取"
        viewDataBinding.parseButton.setOnClickListener {
            // Only the first URL found in the input is parsed. Input without a URL does nothing.
            val matcher = DialogHelper().urlPattern.matcher(viewDataBinding.linkInput.text.toString())
            if (matcher.find()) {
                viewModel.parseShareUrl(matcher.group(0))
            }
        }
        // A null result clears requestData, which stops saving, but the last poster and video stay
        // on screen.
        viewModel.getGetSearchData().observe(this) {
            requestData = it
            if (it != null) {
                ImageLoader.loadImage(this, it.poster, viewDataBinding.poster)
                viewDataBinding.videoPlayer.setUp(it.videoUrl, true, it.title ?: "")
                viewDataBinding.videoPlayer.startPlayLogic()
            }
        }
        viewDataBinding.saveButton.setOnClickListener {
            // The field is read on every tap, so saving uses the most recent result.
            val url = requestData?.videoUrl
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
