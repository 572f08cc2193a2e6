/*
 * Renders the profile tab from values cached in SpUtils and routes each row's tap to a screen, a
 * dialog or a WeChat share. initData wires the fixed rows once, while onResume rereads avatar,
 * name, vipGrade and vipType on every resume, so values written elsewhere appear on return. The
 * name label becomes clickable only while no name is stored, and a tap on it opens LoginActivity
 * only while logonWeChar is false. The VIP icon and text row depend on vipGrade, while the
 * membership entries depend on vipType alone.
 */
package com.elrodex.youliao

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elrodex.youliao.home.CourseActivity
import com.elrodex.youliao.mine.CurriculumActivity
import com.elrodex.youliao.mine.MemberActivity
import com.elrodex.youliao.mine.ServiceActivity
import com.elrodex.youliao.ui.misc.SettingActivity
import com.elrodex.youliao.college.ClDataViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.elrodex.youliao.databinding.FragmentMineBinding
import com.king.frame.mvvmframe.base.BaseFragment
import app.ui.DialogHelper
import app.ui.ImageLoader
import app.ui.IntentHelper
import app.ui.MarketClickListener
import app.ui.DialogDismissListener
import app.ui.PopupDialog
import app.ui.SpUtils
import lib.app.core.util.WeChatShareHelper
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint(BaseFragment::class)
class MineFragment : Hilt_MineFragment<ClDataViewModel, FragmentMineBinding>(), View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }


    @SuppressLint("UseRequireInsteadOfGet")
    override fun initData(savedInstanceState: Bundle?) {
        viewDataBinding.memberBannerLayout.setOnClickListener(this)
        viewDataBinding.tutorialLayout.setOnClickListener(this)
        viewDataBinding.courseBuyLayout.setOnClickListener(this)
        viewDataBinding.materialBuyLayout.setOnClickListener(this)
        viewDataBinding.shareLayout.setOnClickListener(this)
        viewDataBinding.settingLayout.setOnClickListener(this)
        viewDataBinding.serviceLayout.setOnClickListener(this)
        viewDataBinding.memberLayout.setOnClickListener(this)
        viewDataBinding.praiseLayout.setOnClickListener(this)
    }

    @SuppressLint("UseRequireInsteadOfGet", "ResourceType")
    override fun onClick(view: View?) {
        when (view!!.id) {
            //好评弹窗
            R.id.praiseLayout -> {
                DialogHelper()
                val hostActivity = activity!!
                val dialogView = LayoutInflater.from(hostActivity).inflate(R.layout.dialog_praise_item, null, false)
                val dialog = PopupDialog(hostActivity, dialogView, PopupDialog.Position.CENTER)
                dialog.backCancelable = false
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
                dialog.findViewById<TextView>(R.id.praiseGoTv).setOnClickListener(MarketClickListener(hostActivity, dialog))
                dialog.findViewById<ImageView>(R.id.praiseCloseIv).setOnClickListener(DialogDismissListener(dialog))
            }

            //客服
            R.id.serviceLayout -> IntentHelper().start(requireContext(), ServiceActivity::class.java)

            //课程
            R.id.courseBuyLayout -> {
                val bundle: Bundle = Bundle()
                // CurriculumActivity opens for both the course and the material entries, and only
                // this purchaseType extra tells the two apart.
                bundle.putString("purchaseType", "课程")
                IntentHelper().start(context!!, CurriculumActivity::class.java, bundle)
            }

            //加入会员
            R.id.memberLayout, R.id.memberBannerLayout -> IntentHelper().start(context!!, MemberActivity::class.java)

            //设置
            R.id.settingLayout -> IntentHelper().start(context!!, SettingActivity::class.java)

            //分享
            R.id.shareLayout -> {
                // The logo bitmap is decoded again on every tap and passed to WeChatShareHelper
                // along with the title and description.
                val icon =
                    BitmapFactory.decodeResource(resources, R.drawable.app_logo)
                WeChatShareHelper.share(
                    context,
                    "YOUR_WECHAT_APP_ID",
                    "https://mobile.baidu.com/item?docid=5000110747&source=appbaidu",
                    "有料素材库",
                    "一款超级炫酷的视频制作辅助神器，图片，视频，文案等海量高清素材，都可以一键获取...",
                    icon
                )
            }

            //素材
            R.id.materialBuyLayout -> {
                val bundle = Bundle()
                bundle.putString("purchaseType", "素材")
                IntentHelper().start(context!!, CurriculumActivity::class.java, bundle)
            }

            //教程
            R.id.tutorialLayout -> IntentHelper().start(context!!, CourseActivity::class.java)

            //去登录
            R.id.userNameTv -> if (!SpUtils.instance().getBoolean("logonWeChar", false)) {
                val context = context!!
                startActivity(Intent(context, LoginActivity::class.java))
            }

        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onResume() {
        super.onResume()

        // Missing values fall back to defaults: an empty name shows the placeholder, and a missing
        // vipGrade or vipType reads as 0, which gives the non-VIP layout.
        val userIcon: String = SpUtils.instance().getString("userIcon", "")
        val userName: String = SpUtils.instance().getString("userName", "")
        val vipType: Int = SpUtils.instance().getInt("vipType", 0)
        ImageLoader.loadImageWithPriority(context!!, userIcon, viewDataBinding.avatarIv)
        if (!TextUtils.isEmpty(userName)) {
            viewDataBinding.setUserName(userName)
        } else {
            viewDataBinding.setUserName("用户名")
            // The listener is attached only in this branch and is not removed later in this class,
            // so onClick's logonWeChar check decides whether a tap does anything.
            viewDataBinding.userNameTv.setOnClickListener(this)

        }

        val gread: Int = SpUtils.instance().getInt("vipGrade", 0)
        // A grade of 0 shows the plain icon and hides the text row, and any other grade shows vip1
        // with the row. For example, grade 2 with vipType 3 shows the row with empty text.
        if (gread == 0) {
            viewDataBinding.vipIconIv.setImageResource(R.drawable.vip)
            viewDataBinding.vipTextLayout.setVisibility(View.GONE)

        } else {
            viewDataBinding.vipIconIv.setImageResource(R.drawable.vip1)
            viewDataBinding.vipTextLayout.setVisibility(View.VISIBLE)
            if (vipType == 8) {
                viewDataBinding.setVipText("永久会员")
            } else {
                viewDataBinding.setVipText("")
            }
        }



        // This check looks at vipType only, so a vipType of 8 hides both membership entries even
        // when vipGrade is 0.
        if (vipType == 8) {
            viewDataBinding!!.memberLayout.setVisibility(View.GONE)
            viewDataBinding!!.memberBannerLayout.setVisibility(View.GONE)
        } else {
            viewDataBinding!!.memberLayout.setVisibility(View.VISIBLE)
            viewDataBinding!!.memberBannerLayout.setVisibility(View.VISIBLE)
        }

    }

    override fun onStop() {
        super.onStop()
        Log.e("dev_tag", "onStop: ")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.e("dev_tag", "setUserVisibleHint: ")
    }


    fun timeStamp2Date(seconds: Long, format: String?): String {
        val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
        // The input is taken as seconds and scaled to milliseconds, so 86400 becomes 86400000 ms,
        // one day after the epoch. It is formatted with format (yyyy.MM.dd when null) in the
        // device's default time zone. Locale.ENGLISH does not change the zone.
        calendar.setTimeInMillis(seconds * 1000L)

        // When format is null the yyyy.MM.dd pattern is used, so 0 seconds yields the epoch's date
        // in the device's time zone.
        return DateFormat.format(format ?: "yyyy.MM.dd", calendar).toString()
    }
}
