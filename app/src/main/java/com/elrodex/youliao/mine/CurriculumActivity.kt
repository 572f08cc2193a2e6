/*
 * Lists the user's purchased courses or materials, chosen by the purchaseType extra, with
 * pull-to-refresh and scroll-triggered paging. Requests go through CurriculumViewMolder.curriculum
 * with courseType 0 for the course label and 1 otherwise. Each response arrives through
 * getCollegeData and is merged into list, and the page counter indexId decides whether it replaces
 * or appends. The adapter is built on the first response and is refreshed with the deduplicated
 * list afterwards.
 */
package com.elrodex.youliao.mine

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrodex.youliao.databinding.ActivityCurriculumBinding
import app.model.CourseAdapter
import app.lib.core.mine.bean.CurriculumBean
import app.ui.InfiniteScrollHelper
import com.elrodex.youliao.R
import com.king.frame.mvvmframe.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class CurriculumActivity : Hilt_CurriculumActivity<CurriculumViewMolder, ActivityCurriculumBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_curriculum
    }


    var list: MutableList<CurriculumBean> = ArrayList()
    /**
     * Page number of the most recent request: 1 after start or refresh, raised by one on every
     * load-more.
     */
    var indexId = 1
    public var curriculunAdapder: CourseAdapter? = null;

    override fun initData(bundle: Bundle?) {
        val intent = getIntent()
        val extras = intent.extras
        val purchaseType = extras!!.getString("purchaseType")!!
        initRefresh(purchaseType)
        if("课程" == purchaseType){
            getViewModel().curriculum(0,1)
            viewDataBinding.titleBar.titleContent.text = "我的课程"
            viewDataBinding.setEmptyText("暂无课程")
        }else{
            getViewModel().curriculum(1,1)
            viewDataBinding.titleBar.titleContent.text = "我的素材"
            viewDataBinding.setEmptyText("暂无素材")
        }
        getViewModel().getCollegeData().observe(this, Observer{
            Log.e("devlog", "isLoadMore: ${it.size}<$indexId" )
            // A first-page response replaces the list. Example: pages 1 and 2 give 10 items each,
            // so list holds 20; a refresh sets indexId to 1, and the next response leaves 10.
            if(indexId == 1){
                list.clear()
            }
            if(it.size>0) {
                list.addAll(it)
            }
            // An empty page adds nothing, so the empty view appears only when no earlier page had
            // items either.
            if(list.size > 0){
                viewDataBinding.refreshLayout.visibility = View.VISIBLE
                viewDataBinding.emptyView.visibility = View.GONE
            }else{
                viewDataBinding.refreshLayout.visibility = View.GONE
                viewDataBinding.emptyView.visibility = View.VISIBLE
            }
            if(curriculunAdapder == null){
                initAdapder(list)
            }else{
                // The accumulated list is deduplicated in place, and the same object goes to the
                // adapter.
                val list = removeDuplicates(this.list)
                curriculunAdapder!!.setItems(list as List<CurriculumBean>)
                curriculunAdapder!!.notifyDataSetChanged()
            }
        })
    }

    fun initAdapder(items:List<CurriculumBean>) {
        curriculunAdapder = CourseAdapter(context!!)
        viewDataBinding.curriculumRv.adapter = curriculunAdapder
        viewDataBinding.curriculumRv.layoutManager = LinearLayoutManager(this)
        val list = removeDuplicates(items as MutableList<CurriculumBean>)
        curriculunAdapder!!.setItems(list as List<CurriculumBean>)
        // items has already been deduplicated in place above, so the listener's indices match the
        // adapter's items at this point.
        curriculunAdapder!!.itemClickListener = CourseClickListener(items, this)
    }


    private fun initRefresh(purchaseType:String) {
        viewDataBinding!!.refreshLayout.setOnRefreshListener {
            // 在这里执行刷新数据的逻辑，例如请求网络数据
            list.clear()
            // Resetting indexId makes the observer clear the list again when the new first page
            // arrives.
            indexId = 1
            if("课程" == purchaseType){
                getViewModel().curriculum(0,1)
            }else{
                getViewModel().curriculum(1,1)
            }
            // The refresh indicator is hidden as soon as the request is sent, not when data
            // returns.
            viewDataBinding!!.refreshLayout.setRefreshing(false)
        }
        val scrollHelper = InfiniteScrollHelper()
        val recyclerView: RecyclerView = viewDataBinding!!.curriculumRv
        scrollHelper.attach(recyclerView, object : InfiniteScrollHelper.OnLoadMoreListener {
            override fun onLoadMore() {
                // The counter rises before the request, so the observer already sees the new page
                // number when the response arrives.
                indexId++
                if("课程" == purchaseType){
                    getViewModel().curriculum(0,indexId)
                }else{
                    getViewModel().curriculum(1,indexId)
                }
            }

            override fun onNoMore() {

            }
        })
    }

    // 就地去重，保留首次出现的顺序
    fun removeDuplicates(list: MutableList<CurriculumBean>): List<*>? {
        // LinkedHashSet drops later duplicates by the bean's equals and hashCode while keeping
        // first-seen order: [A, B, A, C] becomes [A, B, C], written back into the same list object
        // that is returned.
        val set: MutableSet<CurriculumBean> = LinkedHashSet()
        set.addAll(list)
        list.clear()
        list.addAll(set)
        return list
    }
}
