/*
 * Builds the home screen: a looping background video, member and more buttons, a URL search bar, a
 * three-cover college grid fed by the view model, and a scrollable tab strip bound to a pager of
 * HomeDataFragment pages. initData fills list first, and the pager adapter and initTabView both
 * index it by position, so list order is tab order. The tab listener callbacks swap each custom
 * tab view between the selected and unselected styles. The app bar offset listener shows or hides
 * the host activity's toolbar.
 */
package com.elrodex.youliao.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.elrodex.youliao.R
import com.elrodex.youliao.college.ClDataViewModel
import com.elrodex.youliao.mine.MemberActivity
import com.elrodex.youliao.util.NoSclloViewpager
import com.elrodex.youliao.util.SearchLin
import com.elrodex.youliao.databinding.FragmentHomeBinding
import app.user.NamedItem
import app.shop.model.CollegeData.CollegeMaterial
import app.ui.choice.CoverAdapter
import app.ui.ActivityLifecycleHelper
import app.ui.ClickThrottle
import app.ui.DialogHelper
import app.ui.IntentHelper
import androidx.fragment.app.FragmentStatePagerAdapter
import com.king.frame.mvvmframe.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class HomeFragment : Hilt_HomeFragment<ClDataViewModel, FragmentHomeBinding>(), View.OnClickListener,
    TabLayout.OnTabSelectedListener {
    /**
     * Tab source: each item's id goes to its page as the "position" argument, and its name becomes
     * the page title and tab text.
     */
    var list: MutableList<NamedItem> = ArrayList()
    var inflate: TextView? = null
    override fun getLayoutId(): Int =
        R.layout.fragment_home

    /**
     * Must run after setupWithViewPager so the tabs exist; tabCount then equals list.size, which
     * keeps list[i] in range. Tab 0 is styled as selected here directly, and the !! throws if
     * there are no tabs.
     */
    private fun initTabView() {
        for (i in 0 until viewDataBinding.tabLayout.tabCount) {
            val tabAt = viewDataBinding.tabLayout.getTabAt(i)
            val textView =
                LayoutInflater.from(context).inflate(R.layout.home_tab_recyle_item, null) as TextView
            textView.setBackgroundResource(R.drawable.tab_unselect_bg)
            textView.text = list[i].name
            tabAt?.customView = textView
        }
        val tabAt = viewDataBinding.tabLayout.getTabAt(0)
        val view = tabAt!!.customView as TextView
        view.setTextColor(Color.WHITE)
        view.setBackgroundResource(R.drawable.tab_select_bg)
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun initAdapderCollege(materials: List<CollegeMaterial>) {

        var covers = ArrayList<CollegeMaterial>()


        // With more than three materials, the first three are taken in reverse order: five items
        // [a,b,c,d,e] give [c,b,a]. With three or fewer, all are kept in their original order.
        if (materials.size > 3) {
            for (i in 2 downTo 0) {
                covers.add(materials[i])
            }
        } else
            covers.addAll(materials)


        // Three grid columns, so the at most three covers fill a single row.
        val adapter = CoverAdapter(context!!, covers)
        viewDataBinding.collegeRecycler.adapter = adapter
        viewDataBinding.collegeRecycler.layoutManager = GridLayoutManager(context, 3)
        adapter.listener = object : CoverAdapter.CoverClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Every cover click does the same thing, whatever its position: it jumps the host
                // activity's pager to page 2 without animation and hides the toolbar.
                activity!!.findViewById<NoSclloViewpager>(R.id.viewPager).setCurrentItem(2, false)
                ActivityLifecycleHelper.getInstance()!!.hideToolbar(activity!!)

            }

        }
        //AppBarLayout偏移时切换主界面工具栏
        // verticalOffset runs from 0 (expanded) down to minus the header's height, so the tab bar
        // shows while the header has scrolled up less than topAnchor's top.
        viewDataBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset > -viewDataBinding.topAnchor.top) {
                //主界面工具栏可见
                ActivityLifecycleHelper().showToolbar(activity!!)
            } else {
                ActivityLifecycleHelper().hideToolbar(activity!!)
            }
        })
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun initData(bundle: Bundle?) {

        viewDataBinding.headerLayout.setBackgroundColor(Color.WHITE)
        viewDataBinding.memberButton.setOnClickListener(this)
        viewDataBinding.moreButton.setOnClickListener(this)
        // The ids are not in list order. The first tab "素材包" carries id 13, and "推荐" at index 1
        // carries id 0.
        list.add(NamedItem(13, "素材包"))
        list.add(NamedItem(0, "推荐"))
        list.add(NamedItem(3, "绿幕特效"))
        list.add(NamedItem(6, "搞笑素材"))
        list.add(NamedItem(12, "豪车跑车"))
        list.add(NamedItem(2, "高清素材"))
        list.add(NamedItem(4, "音乐提取"))
        list.add(NamedItem(8, "高清壁纸"))
        list.add(NamedItem(1, "片头片尾"))
        list.add(NamedItem(10, "倒计时"))
        list.add(NamedItem(9, "经典转场"))
        list.add(NamedItem(5, "4K高清"))
        list.add(NamedItem(7, "文字特效"))
        // The observer rebuilds the cover grid on each emission and requires collegeMaterials to
        // be non-null.
        viewModel.getCollegeData(1, 1)
        viewModel.collegeData.observe(
            this
        ) { collegeData -> initAdapderCollege(collegeData.collegeMaterials!!) }
        val fragmentAdapter: FragmentStatePagerAdapter =
            object : FragmentStatePagerAdapter(childFragmentManager) {
                // Builds a fresh page for each position. For example, position 1 gets "position" =
                // 0 (the id of "推荐") and "indexId" = 1.
                override fun getItem(position: Int): Fragment {
                    val fragment: Fragment = HomeDataFragment()
                    val bundle = Bundle()
                    bundle.putInt("position", list[position].id)
                    bundle.putInt("indexId", 1)
                    fragment.arguments = bundle
                    return fragment
                }


                override fun getCount(): Int {
                    return list.size
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return list[position].name
                }
            }
        viewDataBinding.viewPager!!.adapter = fragmentAdapter
        // Scrollable mode lets all thirteen tabs fit in one strip.
        viewDataBinding.tabLayout!!.tabMode = TabLayout.MODE_SCROLLABLE
        viewDataBinding.tabLayout!!.setupWithViewPager(viewDataBinding.viewPager!!)
        viewDataBinding.tabLayout!!.addOnTabSelectedListener(this)
        // Must follow setupWithViewPager, which creates the tabs that initTabView decorates.
        initTabView()
        viewDataBinding.searchBar.setSearchListener(object : SearchLin.SearchListener {
            override fun onSearch(input: String) {
                if (ClickThrottle.isAllowed()) {
                    // Only the first match of urlPattern in the input is sent on as
                    // "searchContent". Input with no match does nothing and keeps its text, while
                    // a match clears the field after opening SearActivity.
                    val matcher = DialogHelper().urlPattern.matcher(input)
                    if (matcher.find()) {
                        val url = matcher.group(0)
                        val bundle = Bundle()
                        bundle.putString("searchContent", url)
                        IntentHelper().start(
                            context!!,
                            SearActivity::class.java,
                            bundle
                        )
                        viewDataBinding.searchBar!!.et!!.setText("")
                    }
                }
            }
        })
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onClick(v: View?) {
        when (v!!.id) {
            // Switches to the page at index 1, the "推荐" tab, without animation.
            R.id.moreButton -> viewDataBinding.viewPager!!.setCurrentItem(1, false)
            R.id.memberButton -> IntentHelper().start(context!!, MemberActivity::class.java)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onStart() {
        super.onStart()
        //设置背景视频
        viewDataBinding.videoView.setFocusable(false)
        viewDataBinding.videoView.setMediaController(null)
        // The video resource is set and started on every onStart, so returning to the fragment
        // plays it from the beginning.
        viewDataBinding.videoView.setVideoURI(Uri.parse("android.resource://" + context!!.packageName + "/" + R.raw.hello))
        viewDataBinding.videoView.start()
        // When playback finishes, the video is restarted and looping is switched on, so later
        // plays repeat.
        viewDataBinding.videoView.setOnCompletionListener { mp ->
            mp.start()
            mp.isLooping = true
        }
    }


    /**
     * Gives the tab white text and the selected background. A tab without a custom view is
     * skipped.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val view = tab?.customView as TextView?
        if (view != null) {
            view.setTextColor(Color.WHITE)
        }
        if (view != null) {
            view.setBackgroundResource(R.drawable.tab_select_bg)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val view = tab?.customView as TextView?
        if (view != null) {
            // Restores the gray text and unselected background that initTabView gives every tab.
            view.setTextColor(Color.parseColor("#949AA3"))
        }
        if (view != null) {
            view.setBackgroundResource(R.drawable.tab_unselect_bg)
        }
    }

    /**
     * Reselecting the current tab leaves its style unchanged.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
