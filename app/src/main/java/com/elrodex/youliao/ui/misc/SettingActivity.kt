/*
 * Shows a settings list built from fixed MenuItem titles and icons, rendered by an inner
 * RecyclerView adapter that reads the activity's menuList directly. onCreate fills menuList before
 * attaching the adapter, so the first layout already sees every row. Each row gets a
 * MenuItemClickListener carrying the adapter and the row position, so the order of entries in
 * menuList decides which action a tap is tied to. The companion logout clears the stored and
 * in-memory user, notifies EventBus subscribers and closes the given activity.
 */
package com.elrodex.youliao.ui.misc

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrodex.youliao.R
import com.elrodex.youliao.databinding.ActivitySettingBinding
import com.elrodex.youliao.databinding.ProfileMenuItemBinding
import com.elrodex.youliao.ui.home.LogoutPopup
import com.ipm.nowm.base.BaseApp
import com.qiyukf.unicorn.api.Unicorn
import common.ui.setting.menu.item.MenuItem
import common.ui.setting.menu.item.MenuItemClickListener
import app.core.common.net.event.UserInfoRefreshEvent
import app.core.common.net.user.UserManager
import common.app.core.util.AppInfo
import app.platform.core.util.StatusBarUtils
import app.widget.toast.ToastUtil
import org.greenrobot.eventbus.EventBus

class SettingActivity : AppCompatActivity() {
    lateinit var binding: ActivitySettingBinding
    /**
     * Entry order matters: the positions passed to the click listener are these indexes, from 0
     * for the first entry up to 4, or 5 when the extra row is added.
     */
    private val menuList = ArrayList<MenuItem>()
    private var logoutPopup: LogoutPopup? = null
    private var logOffPopup: LogoutPopup? = null
    lateinit var menuAdapter: SettingMenuAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setLightStatusBar(this@SettingActivity, true)
        window.statusBarColor = ContextCompat.getColor(this, R.color.appTitleFg)

        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        menuList.add(MenuItem("关于我的", R.mipmap.ic_profile))
        menuList.add(MenuItem("意见反馈", R.mipmap.ic_contact))
        menuList.add(MenuItem("用户协议", R.mipmap.ic_disclaimer))
        menuList.add(MenuItem("隐私政策", R.mipmap.ic_lock))
        menuList.add(MenuItem("退出登录", R.mipmap.ic_logoff))
        // This is an exact, case-sensitive match, so only a brand string equal to oppo adds a
        // sixth row at position 5.
        if ("oppo" == AppInfo.Device.brand()) {
            menuList.add(MenuItem("注销账号", R.mipmap.ic_cancel_account))
        }
        binding.settingNav.pageTitle.text = "设置"
        binding.rvSettings.layoutManager = LinearLayoutManager(this)
        menuAdapter = SettingMenuAdapter(this)
        binding.rvSettings.adapter = menuAdapter
        binding.settingNav.back.setOnClickListener { onBackPressed() }
    }

    internal inner class SettingMenuItemViewHolder(val itemBinding: ProfileMenuItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    inner class SettingMenuAdapter(val context: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return menuList.size
        }

        override fun onBindViewHolder(holderParent: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever creates
            // SettingMenuItemViewHolder, so the adapter has a single view type.
            val holder: SettingMenuItemViewHolder = holderParent as SettingMenuItemViewHolder
            val item = menuList[position]
            holder.itemBinding.profileMenuTitle.text = item.title
            holder.itemBinding.profileMenuIcon.setImageResource(item.iconRes)
            // A new listener is set on every bind, so a recycled row view always carries the
            // position it currently shows.
            holder.itemView.setOnClickListener(MenuItemClickListener(this, position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding: ProfileMenuItemBinding = ProfileMenuItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return SettingMenuItemViewHolder(binding)
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers write SettingActivity.logout(activity) without going through
         * Companion.
         */
        @JvmStatic
        fun logout(activity: SettingActivity) {
            Unicorn.logout()
            val userManager = UserManager.getInstance()
            val sharedPreferences = BaseApp.getPrefs()
            val editor = sharedPreferences.edit()
            editor.putString("tag_user_info", "")
            // commit writes synchronously, so the overwritten tag_user_info entry is stored before
            // the refresh event below is posted.
            editor.commit()
            userManager.userInfo = null
            ToastUtil.show("已退出")
            // Posted after userInfo is set to null, so subscribers that read UserManager see the
            // logged-out state.
            EventBus.getDefault().post(UserInfoRefreshEvent())
            activity.finish()
        }
    }
}
