/*
 * Shows one category's college materials as a paged, scrollable list. The category id comes from
 * the "position" argument. initData requests page 1 and observes viewModel.collegeData, and each
 * emission is merged into the shared list. The first emission builds the adapter; later ones push
 * the deduplicated list into it. initRefresh wires pull-to-refresh, which resets to page 1, and
 * infinite scroll, which bumps indexId and asks for the next page. indexId is the state the
 * observer reads to choose between replacing the list and appending to it.
 */
package com.elrodex.youliao.sourcematerial

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import app.shop.model.CollegeData.CollegeMaterial
import com.elrodex.youliao.databinding.FragmentSourceMaterialDataBinding
import app.ui.choice.ProductAdapter
import app.ui.InfiniteScrollHelper
import com.elrodex.youliao.R
import com.elrodex.youliao.college.ClDataViewModel
import com.king.frame.mvvmframe.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class SourceMaterialDataFragment :
    Hilt_SourceMaterialDataFragment<ClDataViewModel, FragmentSourceMaterialDataBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_source_material_data


    /**
     * Page last requested; while it is 1 the observer discards old items, and above 1 it appends.
     */
    var indexId = 1

    var homeContentAdapder : ProductAdapter? = null

    /**
     * Holds every loaded page; the same instance is handed to the adapter and to the click
     * listener.
     */
    var list = mutableListOf<CollegeMaterial>()

    @SuppressLint("UseRequireInsteadOfGet")
    override fun initData(savedInstanceState: Bundle?) {
        val categoryId = arguments!!.getInt("position")
        arguments!!.getString("title")
        initRefresh(categoryId)
        homeContentAdapder = null
        // 清空原有数据
        list.clear()
        indexId = 1
        if (list.size > 0) {
            list.removeAll(list)
        }
        // The category goes in the second argument and the page number in the third.
        viewModel.getCollegeData(1,categoryId,1)
        viewModel.collegeData.observe(this) {
            // Example: a refresh sets indexId to 1, so its reply replaces the list; a scroll sets
            // it to 2, so page 2 is appended after page 1.
            if (indexId==1){
                list.clear()
            }
            list.addAll(it.collegeMaterials!!)
            Log.e("jdoe", "initData: remove${list.size}")
            if (homeContentAdapder == null) {
                initAdapder(list)
            } else {
                // Deduplicates list itself, so the stored list and the adapter's items stay the
                // same instance.
                val deduplicated = removeDuplicates(list)
                homeContentAdapder!!.replaceProducts(deduplicated as List<CollegeMaterial>)
                homeContentAdapder!!.notifyDataSetChanged()
            }


        }
    }
    /**
     * Both handlers only issue requests; the results arrive through the collegeData observer set
     * up in initData.
     */
    private fun initRefresh(categoryId: Int) {
        viewDataBinding!!.refreshLayout.setOnRefreshListener {
            list.clear()
            indexId = 1

            viewModel!!.getCollegeData(1,categoryId,1)
            // The spinner is stopped right after the request is sent, not when data arrives.
            viewDataBinding!!.refreshLayout.isRefreshing = false
        }

        InfiniteScrollHelper().attach(viewDataBinding!!.smGreenMaterialRv, object : InfiniteScrollHelper.OnLoadMoreListener {
            override fun onLoadMore() {
                // Perform action when loading more data
                indexId++
                viewModel!!.getCollegeData(1,categoryId,indexId)

            }

            override fun onNoMore() {
            }
        })
    }
    /**
     * 初始化Adapter
     */
    @SuppressLint("UseRequireInsteadOfGet")
    fun initAdapder(collegeMaterials: MutableList<CollegeMaterial>) {
        homeContentAdapder = ProductAdapter(context!!)
        viewDataBinding.smGreenMaterialRv.setAdapter(homeContentAdapder)

        // The argument is deduplicated in place, so the click listener indexes the same items as
        // the adapter.
        val deduplicated = removeDuplicates(collegeMaterials)

        homeContentAdapder!!.replaceProducts(deduplicated as List<CollegeMaterial>)
        //条目点击监听
        homeContentAdapder!!.setOnClickListener(CourseClickListener(collegeMaterials,this))
    }

    /**
     * 去除重复数据
     */
    fun removeDuplicates(list: MutableList<CollegeMaterial>)
            : List<*> {
        // LinkedHashSet keeps the first occurrence and its order, using CollegeMaterial equality;
        // e.g. [A, B, A] becomes [A, B].
        val set: MutableSet<CollegeMaterial> = LinkedHashSet<CollegeMaterial>()
        set.addAll(list)
        list.clear()
        list.addAll(set)
        // Returns the same list object it was given, now without duplicates.
        return list
    }

}
