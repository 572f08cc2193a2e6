/*
 * Shows one category's paged list of college materials, where the category id comes in the
 * fragment arguments. It asks the view model for page 1 and appends every page that arrives to one
 * shared list. A new GoodsAdapter is built over that list whenever a non-empty page comes in.
 * Pull-to-refresh clears the list and starts again from page 1, and scrolling to the end asks for
 * the next page number.
 */
package com.elrodex.youliao.college

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.Observer
import app.ui.InfiniteScrollHelper
import app.shop.model.CollegeData
import com.elrodex.youliao.databinding.FragmentCollegeDataBinding
import app.shop.adapter.GoodsAdapter
import com.elrodex.youliao.R
import com.king.frame.mvvmframe.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class CollegeDataFragment : Hilt_CollegeDataFragment<ClDataViewModel, FragmentCollegeDataBinding>() {
    //专业数据 适配器
    var collegeAdapder: GoodsAdapter? = null

    //是否正在刷新
    var isRefresh = false

    //起始页数
    var indexId = 1

    //列表数据
    var courseList: MutableList<CollegeData.CollegeMaterial> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.fragment_college_data
    }

    override fun initData(savedInstanceState: Bundle?) {
        //标签的分类id（参数名为 position）
        val categoryId = arguments!!.getInt("position")
        //标签名称
        val title = arguments!!.getString("title")
        // Stops the list from passing nested scroll events on to a scrolling parent.
        viewDataBinding!!.industryCourseRv.isNestedScrollingEnabled = false
        viewModel!!.getCollegeData(0, categoryId, 1)
        // Each result is appended, not swapped in. If page 1 and page 2 each bring 10 items, the
        // list holds 20 and the new adapter shows all 20. An empty page leaves the current adapter
        // as it is, and collegeMaterials must not be null.
        viewModel!!.collegeData.observe(this, Observer {
            isRefresh = false
            courseList.addAll(it.collegeMaterials!!)
            if (it.collegeMaterials!!.size > 0) {
                initAdapder(courseList)
            }
        })
        initRefresh(categoryId)

    }

    //下拉刷新与上拉加载更多
    private fun initRefresh(categoryId: Int) {
        // The list is cleared before the request so the page-1 reply starts a fresh list; the
        // spinner is hidden as soon as the request is sent, not when data arrives.
        viewDataBinding!!.swipeRefresh.setOnRefreshListener {
            isRefresh = true
            courseList.clear()
            indexId = 1
            viewModel!!.getCollegeData(0, categoryId, 1)
            viewDataBinding!!.swipeRefresh.isRefreshing = false
        }

        val scrollHelper = InfiniteScrollHelper()
        scrollHelper.attach(viewDataBinding!!.industryCourseRv, object : InfiniteScrollHelper.OnLoadMoreListener {
            override fun onLoadMore() {
                // The page number is raised before the call, so the first load-more asks for page
                // 2.
                indexId++
                viewModel!!.getCollegeData(0, categoryId, indexId)
            }

            override fun onNoMore() {
            }
        })
    }


    @SuppressLint("UseRequireInsteadOfGet")
    fun initAdapder(collegeMaterials: List<CollegeData.CollegeMaterial>) {
        // Builds a new adapter on each call; context must be attached or the !! throws.
        collegeAdapder = GoodsAdapter(context!!, collegeMaterials)
        collegeAdapder!!.listener = CollegeItemClickHandler(collegeMaterials, this)
        viewDataBinding!!.industryCourseRv.adapter = collegeAdapder
    }
}
