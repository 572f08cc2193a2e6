/*
 * Hosts a pager of category pages with a scrollable tab strip above it. A fixed list of named
 * categories drives the page count, the tab titles and the category id each CollegeDataFragment
 * receives. The tabs are given custom TextViews, and this fragment, acting as tab listener,
 * switches them between selected and unselected styles.
 */
package com.elrodex.youliao.college

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.tabs.TabLayout
import app.user.NamedItem
import com.elrodex.youliao.databinding.FragmentCollegeBinding
import com.elrodex.youliao.R
import com.king.frame.mvvmframe.base.BaseFragment
import com.king.frame.mvvmframe.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class CollegeFragment : Hilt_CollegeFragment<BaseViewModel<*>, FragmentCollegeBinding>(), TabLayout.OnTabSelectedListener {
    //标签列表
    var list = mutableListOf<NamedItem>()


    override fun getLayoutId(): Int =
        R.layout.fragment_college
    @SuppressLint("UseRequireInsteadOfGet")
    override fun initData(savedInstanceState: Bundle?) {
        // The first number in each item is the category id sent to the page, so the order here
        // sets tab order, not id order.
        list.add(NamedItem(0, "推荐"))
        list.add(NamedItem(6, "运营课程"))
        list.add(NamedItem(7, "剪辑技巧"))
        list.add(NamedItem(3,"拍摄方法"))
        val fragmentPagerAdapter = object : FragmentStatePagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return list.size
            }

            // Can be called again for a page the state adapter destroyed, so the page's category
            // must travel in its arguments. For index 1 the page gets position 6 and title "运营课程".
            override fun getItem(position: Int): Fragment {
                val collegeDataFragment = CollegeDataFragment()
                val data = Bundle()
                data.putInt("position", list[position].id)
                data.putString("title", list[position].name)
                collegeDataFragment.arguments = data
                return collegeDataFragment
            }

            override fun getPageTitle(position: Int): CharSequence {
                return list[position].name
            }
        }
        viewDataBinding.viewPager!!.adapter = fragmentPagerAdapter
        viewDataBinding.tabLayout.addOnTabSelectedListener(this)
        val tablayout = viewDataBinding.tabLayout!!
        tablayout.tabMode = TabLayout.MODE_SCROLLABLE
        // Creates one tab per adapter page, so the tab count matches list.size and initTabView can
        // index list by tab position.
        tablayout.setupWithViewPager(viewDataBinding.viewPager!!)
        initTabView()

    }

    // 修改 tab 样式
    private fun initTabView() {
        // Must run after setupWithViewPager, because the tabs exist only after that call.
        for (index in 0 until viewDataBinding.tabLayout.tabCount) {
            val tab = viewDataBinding.tabLayout.getTabAt(index)
            val textView = LayoutInflater.from(context).inflate(R.layout.item_tab_college, null) as TextView
            textView.setBackgroundResource(R.drawable.btn_course_tab_bg)
            textView.text = list[index].name
            tab?.customView = textView
        }
        // Tab 0 is selected before its custom view exists, so the selected style is set here by
        // hand.
        val tab = viewDataBinding.tabLayout.getTabAt(0)
        val customView = tab!!.customView as TextView
        customView.setTextColor(Color.WHITE)
        customView.setBackgroundResource(R.drawable.btn_course_tab_nom)
    }


    override fun onTabSelected(tab: TabLayout.Tab?) {
        val customView = tab?.customView as TextView?
        customView?.setTextColor(Color.WHITE)
        customView?.setBackgroundResource(R.drawable.btn_course_tab_nom)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val customView = tab?.customView as TextView?
        customView?.setTextColor(Color.parseColor("#949AA3"))
        customView?.setBackgroundResource(R.drawable.btn_course_tab_bg)
    }
}
