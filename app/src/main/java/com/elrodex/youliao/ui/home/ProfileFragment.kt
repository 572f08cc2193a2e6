/*
 * Builds the profile screen and keeps it in step with the signed-in user. onCreateView inflates
 * the layout, checks that each required view is present and fills a fixed six-row menu. It
 * attaches a ProfileClickListener code to each header entry and subscribes to EventBus and to
 * Unicorn's unread count. onStart posts a UserInfoRefreshEvent, and onMessageEvent redraws the
 * avatar, nickname and VIP texts from UserManager each time it arrives. The unread count is stored
 * in a field and shown by MenuAdapter on the customer-service row. As a JoinVipPopup listener, the
 * fragment also starts a lifetime-VIP pay order or opens the lifetime-VIP screen.
 */
package com.elrodex.youliao.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.elrodex.youliao.R
import com.elrodex.youliao.databinding.FragProfileBinding
import com.elrodex.youliao.databinding.ProfileMenuItemBinding
import com.elrodex.youliao.ui.misc.ThumbUpPopup
import com.ipm.nowm.base.BaseApp
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.UnreadCountChangeListener

import app.shared.tools.stats.AnalyticsTracker
import app.main.ui.home.listener.PayResultObserver
import app.main.ui.home.listener.MenuItemClickListener
import common.ui.setting.menu.item.MenuItem
import com.elrodex.youliao.test.ApiService
import app.core.base.api.RetrofitService
import app.core.common.net.event.UserInfoRefreshEvent
import app.core.common.net.user.UserManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import shared.core.app.data.pay.GoodsDetails

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.text.SimpleDateFormat
import java.util.Date

class ProfileFragment : Fragment(), JoinVipPopup.JoinVipListener {
    private val TAG = "ProfileFragment"
    private var binding: FragProfileBinding? = null
    var thumbUpPopup: ThumbUpPopup? = null
    var menuAdapter: MenuAdapter? = null
    /**
     * Resolved when the fragment is constructed, so RetrofitService must be usable before any
     * ProfileFragment is created.
     */
    private val apiService: ApiService = RetrofitService.getInstance().apiService
    val userManager = UserManager.getInstance()
    /**
     * Latest count delivered by Unicorn. onBindViewHolder reads it, and it starts at 0, so no
     * badge shows until the first callback.
     */
    private var unreadCount = 0
    /**
     * Row order defines adapter positions, and MenuItemClickListener receives those positions, so
     * reordering these rows changes what each row does.
     */
    private val menuList: ArrayList<MenuItem> = ArrayList<MenuItem>()
    /**
     * buyLtvVip orders the package at index 0 of this list.
     */
    private val vipPackages: MutableList<GoodsDetails.GoodsItem> =
        ArrayList<GoodsDetails.GoodsItem>()
    /**
     * Stores the new count and rebinds every row, which makes the service row's badge appear,
     * update or hide.
     */
    private val unreadCountListener = UnreadCountChangeListener { count ->
        unreadCount = count
        menuAdapter!!.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered before the view exists so the UserInfoRefreshEvent posted from onStart
        // reaches onMessageEvent. onDestroyView unregisters it, so a recreated view registers anew.
        EventBus.getDefault().register(this)
        val view = inflater.inflate(R.layout.frag_profile, container, false)
        // Each view of the layout is required; the first missing one fails with its resource name
        val assetEntry = view.findViewById<LinearLayoutCompat>(R.id.asset_entry)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.asset_entry))
        val courseEntry = view.findViewById<LinearLayoutCompat>(R.id.course_entry)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.course_entry))
        val userAvatar = view.findViewById<AppCompatImageView>(R.id.user_avatar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.user_avatar))
        val userEntry = view.findViewById<LinearLayoutCompat>(R.id.user_entry)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.user_entry))
        val vipCard = view.findViewById<ConstraintLayout>(R.id.vip_card)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.vip_card))
        val profileUserNick = view.findViewById<AppCompatTextView>(R.id.profile_user_nick)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.profile_user_nick))
        val profileVipExpire = view.findViewById<AppCompatTextView>(R.id.profile_vip_expire)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.profile_vip_expire))
        val profileVipJoin = view.findViewById<AppCompatTextView>(R.id.profile_vip_join)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.profile_vip_join))
        val rvProfileMenu = view.findViewById<RecyclerView>(R.id.rv_profile_menu)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rv_profile_menu))
        val vipCenterEntry = view.findViewById<LinearLayoutCompat>(R.id.vip_center_entry)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.vip_center_entry))
        // The binding is assembled by hand from the checked views. The layout's root is cast to
        // NestedScrollView, so changing the root type breaks this line.
        binding = FragProfileBinding(
            view as NestedScrollView, assetEntry, courseEntry, userAvatar, userEntry,
            vipCard, profileUserNick, profileVipExpire, profileVipJoin, rvProfileMenu, vipCenterEntry
        )
        // menuList is a fragment field that survives view recreation while onCreateView runs
        // again. Clearing it first keeps the menu at six rows instead of adding a second copy.
        menuList.clear()
        menuList.add(MenuItem("会员中心", R.drawable.profile_menu_vip))
        menuList.add(MenuItem("我的课程", R.drawable.profile_menu_course))
        menuList.add(MenuItem("分享好友", R.drawable.profile_menu_share))
        menuList.add(MenuItem("人工客服", R.drawable.profile_menu_service))
        menuList.add(MenuItem("给个好评", R.drawable.profile_menu_rate))
        menuList.add(MenuItem("个人设置", R.drawable.profile_menu_setting))
        // Action codes per entry: 0 VIP center, 1 user entry, 2 VIP card, 3 course entry, 4 asset
        // entry; ProfileClickListener branches on these numbers.
        binding!!.vipCenterEntry.setOnClickListener(ProfileClickListener(0, this))
        binding!!.rvProfileMenu.setLayoutManager(LinearLayoutManager(context))
        // When the context is null, menuAdapter stays null and the list gets no adapter.
        menuAdapter = context?.let { MenuAdapter(it) }
        binding!!.rvProfileMenu.setAdapter(menuAdapter)
        binding!!.userEntry.setOnClickListener(ProfileClickListener(1, this))
        binding!!.vipCard.setOnClickListener(ProfileClickListener(2, this))
        binding!!.courseEntry.setOnClickListener(ProfileClickListener(3, this))
        binding!!.assetEntry.setOnClickListener(ProfileClickListener(4, this))
        // The true flag here pairs with the false call in onDestroyView, so count updates are tied
        // to the lifetime of this view.
        Unicorn.addUnreadCountChangeListener(unreadCountListener, true)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroyView already unregisters, so the check keeps onDestroy from unregistering a
        // second time when the view was torn down first.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onMessageEvent dereferences binding with !!, so the unregister below must also happen
        // here; both run on the main thread, so no MAIN-mode event slips in between.
        binding = null
        EventBus.getDefault().unregister(this)
        Unicorn.addUnreadCountChangeListener(unreadCountListener, false)
    }

    /**
     * MAIN mode delivers on the main thread, so the view updates below are safe to make from any
     * poster's thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserInfoRefreshEvent) {
        val userInfo = userManager.getUserInfo()
        if (userInfo != null) {
            Log.i(TAG, "userInfo: " + userInfo.toString())
        }
        // A missing user, a null userId or a userId of 0 all count as logged out. The VIP expiry
        // text is left unchanged in that case.
        if (userInfo == null || (userInfo.userId ?: 0) == 0) {
            binding!!.userAvatar.setImageResource(R.drawable.profile_user_thumb_nologin)
            binding!!.profileUserNick.text = "未登录"
            binding!!.profileUserNick.setCompoundDrawables(null, null, null, null)
            binding!!.profileVipJoin.text = "立刻登录"
        } else {
            // Glide is given the application instance, so the avatar load is bound to the app's
            // lifetime rather than to this fragment's.
            Glide.with(BaseApp.instance)
                .load(userInfo.headUrl)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding!!.userAvatar)
            binding!!.profileUserNick.text = userInfo.nickName
            // Any vipGrade of 1 or more counts as VIP.
            if ((userInfo.vipGrade ?: 0) >= 1) {
                binding!!.profileUserNick.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.icon_vip,
                    0
                )
                // vipExpireDate is treated as seconds and turned into milliseconds, then divided
                // by 86,400,000 ms per day and truncated. For example, an expiry 10.5 days ahead
                // gives 907,200,000 / 86,400,000 = 10.
                val expireDays =
                    ((userInfo.vipExpireDate * 1000 - System.currentTimeMillis()) / (1000 * 3600 * 24)).toInt()
                // More than 3000 days left is shown as a permanent VIP with a share prompt;
                // anything up to 3000 days shows a renew prompt and the expiry date.
                if (expireDays > 3000) {
                    binding!!.profileVipJoin.text = "分享好友"
                    binding!!.profileVipExpire.text = "永久VIP会员无限制保存素材"
                } else {
                    binding!!.profileVipJoin.text = "立即续费"
                    // The date is formatted in the device's default time zone, so the shown day
                    // can differ from the server's day near midnight.
                    binding!!.profileVipExpire.text = String.format(
                        "VIP将于%s过期", SimpleDateFormat("yyyy-MM-dd")
                            .format(Date(userInfo.vipExpireDate * 1000))
                    )
                }
            } else {
                binding!!.profileUserNick.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.icon_nonvip,
                    0
                )
                // A non-VIP gets only the join text; profileVipExpire keeps whatever the layout or
                // an earlier refresh put there.
                binding!!.profileVipJoin.text = "立刻开通"
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Posted from the main thread to a MAIN-mode subscriber, so the header is redrawn right
        // away each time the fragment starts, including after returning from login or payment
        // screens.
        EventBus.getDefault().post(UserInfoRefreshEvent())
    }

    override fun buyLtvVip() {
        // Logs the analytics event first, then requests an order for the first package's id with
        // an empty second argument. The request runs on the IO scheduler and delivers to
        // PayResultObserver on the main thread.
        AnalyticsTracker.onEvent(
            context,
            "PROFILE_PAY_LT_VIP"
        )
        apiService.createPayOrder(vipPackages[0].id.toString(),"")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(PayResultObserver(this))
    }

    override fun openJoinLtvActivity() {
        startActivity(Intent(context, JoinLTVActivity::class.java))
    }

    inner class MenuItemViewHolder
        (val itemBinding: ProfileMenuItemBinding) : RecyclerView.ViewHolder(itemBinding.root)

    inner class MenuAdapter(private val context: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ProfileMenuItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return MenuItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onCreateViewHolder only ever returns MenuItemViewHolder, so this cast holds for
            // every row.
            holder as MenuItemViewHolder
            val menuItem = menuList[position]
            holder.itemBinding.profileMenuTitle.text = menuItem.title
            holder.itemBinding.profileMenuIcon.setImageResource(menuItem.iconRes)
            // Only the service row with a positive count shows the badge. Every other bind sets
            // GONE, which clears a badge left on a recycled row view.
            if ("人工客服" == menuItem.title && unreadCount > 0) {
                holder.itemBinding.profileMenuDesc.text = String.format("未读%d条", unreadCount)
                holder.itemBinding.profileMenuDesc.visibility = View.VISIBLE
            } else {
                holder.itemBinding.profileMenuDesc.visibility = View.GONE
            }
            // A fresh listener is set on each bind, so a recycled row always carries its current
            // position.
            holder.itemView.setOnClickListener(MenuItemClickListener(this, position))
        }

        override fun getItemCount(): Int {
            return menuList.size
        }
    }
}
