/*
 * Shows the videos found in one batch share link and pages through them with pull-to-refresh and
 * load-more. The link comes from the batchDownLink intent extra, and each request goes through
 * BatchDownLoadViewMolder with the current cursor. The observer registered in onCreate merges each
 * returned page into list, copies it into the adapter and stores the next cursor. Tapping a video
 * opens NoWaterVideoActivity with its watermark-free URL.
 */
package com.elrodex.youliao.watermark

import android.os.Bundle
import android.util.Log
import android.view.View

import com.elrodex.youliao.R
import com.king.frame.mvvmframe.base.BaseActivity

import dagger.hilt.android.AndroidEntryPoint

import com.elrodex.youliao.databinding.ActivityBatchParsingBinding
import app.ui.IntentHelper
import app.ui.adapter.VideoAdapter
import app.model2.VideoFeed
import app.model2.VideoFeed.Video

import java.util.ArrayList

/**
 * ================================================
 * 描    述：批量解析的结果界面
 * ================================================
 */
@AndroidEntryPoint(BaseActivity::class)
class BatchParsingActivity : Hilt_BatchParsingActivity<BatchDownLoadViewMolder, ActivityBatchParsingBinding>() {
    /**
     * "0" means the first page: a refresh resets it, and the data observer clears list when a page
     * arrives while it is still "0".
     */
    private var cursor = "0"
    var list: MutableList<Video> = ArrayList()
    private val adapder by lazy {
        VideoAdapter(this).apply {
            listener = object : VideoAdapter.OnItemClickListener {
                override fun onItemClick(view: View, video: Video, position: Int) {
                    val bundle = Bundle()
                    bundle.putString("videoUrl", video.video_without_watermark)
                    IntentHelper().start(this@BatchParsingActivity, NoWaterVideoActivity::class.java, bundle)
                }
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_batch_parsing
    }

    /**
     * Read from the intent on each access; when the extra is absent, link.toString() at the call
     * sites sends the text "null".
     */
    private val link: String?
        get() {
            val bundle = intent.extras
            return bundle?.getString("batchDownLink")
        }

    override fun initData(savedInstanceState: Bundle?) {
        viewDataBinding.batchAnalysisRv.adapter = adapder
        viewModel.getBatchDownData(
            link.toString(),
            cursor,
            this
        )
        initRefresh()
    }

    /**
     * 初始化刷新
     */
    fun initRefresh() {
        viewDataBinding?.refreshLayout?.setOnRefreshListener {
            cursor = "0"
            viewModel.getBatchDownData(
                link.toString(),
                cursor,
                this
            )
        }
        viewDataBinding?.refreshLayout?.setOnLoadMoreListener {
            viewModel.getBatchDownData(
                link.toString(),
                cursor,
                this
            )
        }
    }

    private fun initNetData() {
        //解析成功 从网络中获取数据
        viewModel.batchDownDatas.observe(this) { videoFeed: VideoFeed ->
            Log.e("xqd", "initData: $cursor")
            viewDataBinding.refreshLayout.finishRefresh()
            viewDataBinding.refreshLayout.finishLoadMore()
            // Example: refresh sets cursor to "0" and the reply carries cursor "20", so the old
            // items are dropped and the new ones kept. A following load-more sends "20", and its
            // items are appended after them.
            if (cursor == "0") {
                list.clear()
            }
            cursor = videoFeed.cursor.toString()
            videoFeed.video?.let {
                list.addAll(it)
            }
            // The adapter's list is rebuilt from the full accumulated list on every page rather
            // than appended to.
            adapder.videos.clear()
            adapder.videos.addAll(list)
            adapder.notifyDataSetChanged()
        }
        // A failed request posts status 3 and no data, so the indicators are finished here.
        viewModel.statusEvent.observe(this) { status: Int ->
            if (status == 3) {
                viewDataBinding.refreshLayout.finishRefresh(false)
                viewDataBinding.refreshLayout.finishLoadMore(false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initNetData()
    }

}
