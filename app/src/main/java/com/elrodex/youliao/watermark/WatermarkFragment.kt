/*
 * Builds a fixed list of eight menu entries and shows them in a vertical RecyclerView; the adapter
 * fills each row's title and icon. Each bind creates a WatermarkClickListener with the row
 * position and this fragment, so the click handling lives in that listener and reads userManager
 * from here. The list is an immutable private value built once per fragment, so the row count does
 * not change after initData.
 */
package com.elrodex.youliao.watermark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.common.net.user.UserManager
import com.elrodex.youliao.R
import com.elrodex.youliao.databinding.FragmentWatermarkBinding
import com.elrodex.youliao.databinding.WaterMarkMoreItemBinding
import com.elrodex.youliao.ui.home.WatermarkClickListener
import com.king.frame.mvvmframe.base.BaseFragment
import com.king.frame.mvvmframe.base.BaseViewModel
import common.ui.setting.menu.item.MenuItem
import dagger.hilt.android.AndroidEntryPoint

/**
 * Watermark tab: one row per WatermarkClickListener action, the row's index being its action
 * code.
 */
@AndroidEntryPoint(BaseFragment::class)
class WatermarkFragment : Hilt_WatermarkFragment<BaseViewModel<*>, FragmentWatermarkBinding>() {

    /**
     * Read by WatermarkClickListener, which asks it for the login state.
     */
    val userManager: UserManager = UserManager.getInstance()

    /**
     * Row order is the action code given to WatermarkClickListener: reordering rows changes what
     * each row does.
     */
    private val entries = listOf(
        MenuItem("去水印教程", R.drawable.profile_menu_course),
        MenuItem("无痕去水印", R.drawable.ic_watermarks),
        MenuItem("批量去水印", R.drawable.ic_watermarks),
        MenuItem("网页视频提取", R.drawable.ic_watermarks),
        MenuItem("MD5修改", R.drawable.ic_watermarks),
        MenuItem("常见问题", R.drawable.profile_menu_course),
        MenuItem("人工客服", R.drawable.profile_menu_service),
        MenuItem("分享好友", R.drawable.profile_menu_share)
    )

    override fun getLayoutId(): Int {
        return R.layout.fragment_watermark
    }

    override fun initData(savedInstanceState: Bundle?) {
        // RecyclerView lays out no rows until it has a layout manager.
        viewDataBinding.rvEntries.layoutManager = LinearLayoutManager(context)
        viewDataBinding.rvEntries.adapter = EntryAdapter()
    }

    inner class EntryViewHolder(val itemBinding: WaterMarkMoreItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    inner class EntryAdapter : RecyclerView.Adapter<EntryViewHolder>() {

        override fun getItemCount(): Int {
            return entries.size
        }

        /**
         * Rows are inflated through DataBindingUtil so that the holder keeps the generated
         * binding. Binding then reaches title and icon directly.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntryViewHolder {
            val itemBinding: WaterMarkMoreItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.water_mark_more_item, parent, false
            )
            return EntryViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: EntryViewHolder, position: Int) {
            holder.itemBinding.title.text = entries[position].title
            holder.itemBinding.icon.setImageResource(entries[position].iconRes)
            // A new listener is made on every bind, so a recycled row carries the position of the
            // entry it now shows. For example, row 3, 网页视频提取, passes 3.
            holder.itemView.setOnClickListener(WatermarkClickListener(position, this@WatermarkFragment))
        }
    }
}
