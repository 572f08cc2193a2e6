package com.elrodex.youliao.home

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.InfiniteScrollHelper
import app.ui.choice.VideoAdapter
import com.elrodex.youliao.R
import com.elrodex.youliao.college.ClDataViewModel
import com.elrodex.youliao.databinding.FragmentHomeDataBinding
import com.elrodex.youliao.home.bean.HomeDataBean
import com.king.frame.mvvmframe.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * One page of the home pager: the videos of one category in a grid, refreshed by pulling down and
 * extended page by page by scrolling to the end.
 */
@AndroidEntryPoint(BaseFragment::class)
class HomeDataFragment : Hilt_HomeDataFragment<ClDataViewModel, FragmentHomeDataBinding>() {
    //视频 适配器
    var videoAdapder: VideoAdapter? = null

    //起始页数
    var indexId = 1

    //列表数据
    var videoList: MutableList<HomeDataBean.VideosDTO> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_data
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun initData(savedInstanceState: Bundle?) {
        // "position" carries the category id, not a tab index.
        val categoryId = arguments!!.getInt("position")
        indexId = arguments!!.getInt("indexId", 1)
        videoAdapder = VideoAdapter(context!!)
        viewDataBinding!!.rvVideos.layoutManager = GridLayoutManager(context, 2)
        viewDataBinding!!.rvVideos.adapter = videoAdapder
        viewModel!!.getHomeData(categoryId, indexId)
        // Every page and refresh result arrives here and is added to the accumulated list.
        viewModel!!.homeVideoData.observe(viewLifecycleOwner) {
            val videos = it?.videos
            if (videos != null) {
                videoList.addAll(videos)
            }
            videoAdapder!!.replaceVideos(videoList)
        }
        initRefresh(categoryId)
    }

    //下拉刷新与上拉加载更多
    private fun initRefresh(categoryId: Int) {
        viewDataBinding!!.swipeRefresh.setOnRefreshListener {
            videoList.clear()
            indexId = 1
            viewModel!!.getHomeData(categoryId, 1)
            // The spinner is hidden as soon as the request is sent, not when the data arrives.
            viewDataBinding!!.swipeRefresh.isRefreshing = false
        }

        val scrollHelper = InfiniteScrollHelper()
        scrollHelper.attach(viewDataBinding!!.rvVideos, object : InfiniteScrollHelper.OnLoadMoreListener {
            override fun onLoadMore() {
                // The page number goes up before the request, so the first load-more asks for page
                // 2.
                indexId++
                viewModel!!.getHomeData(categoryId, indexId)
            }

            override fun onNoMore() {
            }
        })
    }
}
