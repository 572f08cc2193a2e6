/*
 * Hosts a scrollable tab strip of material categories over a ViewPager. Each page is a
 * SourceMaterialDataFragment built from a fixed list of id–name pairs. initData fills that list
 * and installs a FragmentStatePagerAdapter that reads it. It then binds the TabLayout to the pager
 * and finally replaces each tab with a custom TextView. The order matters: setupWithViewPager
 * recreates the tabs from the adapter's titles, so custom views set earlier would be lost. The
 * selection callbacks then swap text colour and background between the selected and unselected
 * looks.
 */
package com.elrodex.youliao.sourcematerial

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.elrodex.youliao.databinding.FragmentSourceMaterialBinding
import app.user.NamedItem
import com.google.android.material.tabs.TabLayout
import com.elrodex.youliao.R
import com.king.frame.mvvmframe.base.BaseFragment
import com.king.frame.mvvmframe.base.BaseViewModel
import androidx.fragment.app.FragmentStatePagerAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class SourceMaterialFragment : Hilt_SourceMaterialFragment<BaseViewModel<*>, FragmentSourceMaterialBinding>(),TabLayout.OnTabSelectedListener {

    override fun getLayoutId(): Int = R.layout.fragment_source_material

    /**
     * Tab order follows insertion order; the ids are not sequential and serve as category ids for
     * the child pages.
     */
    var list = mutableListOf<NamedItem>()

    @SuppressLint("UseRequireInsteadOfGet")
    override fun initData(savedInstanceState: Bundle?) {
        list.add(NamedItem(0,"推荐"))
        list.add(NamedItem(8,"短视频素材"))
        list.add(NamedItem(9,"绿幕特效"))
        list.add(NamedItem(10,"高清素材"))
        list.add(NamedItem(11,"BGM音乐"))
        list.add(NamedItem(1,"动态壁纸"))
        list.add(NamedItem(12,"表情包"))
        // getItem creates a new child fragment each time it is called, so every page gets its
        // arguments from list at that position.
        val pagerAdapter = object : FragmentStatePagerAdapter(childFragmentManager){
            override fun getItem(position: Int): Fragment {
                val fragment = SourceMaterialDataFragment()
                val bundle = Bundle()
                // The "position" key holds the category id, not the page index; e.g. page 1 gets
                // 8.
                bundle.putInt("position", list[position].id)
                bundle.putString("title", list[position].name)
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
        viewDataBinding.viewPager!!.adapter = pagerAdapter
        viewDataBinding.tabLayout.addOnTabSelectedListener(this)
        viewDataBinding.tabLayout!!.tabMode = TabLayout.MODE_SCROLLABLE
        viewDataBinding.tabLayout!!.setupWithViewPager(viewDataBinding.viewPager!!)
        initTabView()
    }
    /**
     * Casts work because initTabView gives every tab a TextView; a null tab or a tab without a
     * custom view is skipped by the safe calls.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        (tab?.customView as TextView?)?.setTextColor(Color.WHITE)
        (tab?.customView as TextView?)?.setBackgroundResource(R.drawable.shape_tab_foreground)
    }

    /**
     * Restores the same grey text and background that initTabView gives every tab.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        (tab?.customView as TextView?)?.setTextColor(Color.parseColor("#949AA3"))
        (tab?.customView as TextView?)?.setBackgroundResource(R.drawable.shape_dialog_tab_bg)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    /**
     * 设置Tab 样式
     */
    private fun initTabView() {
        // The count matches list.size because setupWithViewPager created one tab per adapter page.
        val tabCount = viewDataBinding.tabLayout.tabCount
        for (i in 0 until tabCount) {
            //拿取到table，使用LayoutInflater指定布局，拿到布局中的组件并修改数据
            val tab = viewDataBinding.tabLayout.getTabAt(i)
            // Inflating with a null parent gives a standalone TextView, which becomes the tab's
            // custom view.
            val textView = LayoutInflater.from(context).inflate(R.layout.tab_select_item, null)
                    as TextView
            //设置指定样式
            textView.setBackgroundResource(R.drawable.shape_dialog_tab_bg)
            // Uses list[i] directly, relying on tab i coming from page i of the adapter.
            textView.text = list[i].name
            //table获取这个组件
            tab?.customView = textView
        }
        //对第一项进行样式设置
        val firstTab = viewDataBinding.tabLayout.getTabAt(0)
        // Every tab was just given the unselected look, so the first, initially shown tab is
        // switched to the selected look here.
        val view: View? = firstTab!!.customView
        (view as TextView).setTextColor(Color.WHITE)
        view.setBackgroundResource(R.drawable.shape_tab_foreground)
    }
}
