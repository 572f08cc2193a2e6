/*
 * Hosts five tab pages in a ViewPager and keeps the tab bar, login checks and several pop-ups in
 * step with it. initData fills fragmentList, installs the adapter, wires the tab clicks and the
 * page listener, and starts the profile fetch. A tab click moves the pager, and the page listener
 * recolors the labels and checks the matching radio button, so swipes and clicks end in the same
 * highlight. The profile observer writes createVipTime into SpUtils, and that value drives the VIP
 * countdown dialog at startup and on every visit to the fifth page. Whenever the window gains
 * focus, a newly copied http link on the clipboard is offered in a paste dialog.
 */
package com.elrodex.youliao

import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.elrodex.youliao.college.CollegeFragment
import com.elrodex.youliao.home.HomeFragment
import com.elrodex.youliao.sourcematerial.SourceMaterialFragment
import com.elrodex.youliao.college.ClDataViewModel
import com.elrodex.youliao.watermark.WatermarkFragment
import dagger.hilt.android.AndroidEntryPoint
import com.elrodex.youliao.databinding.MainBinding
import com.elrodex.youliao.base.CommonActivity
import app.ui.ActivityLifecycleHelper
import lib.app.core.util.ClipDialogListener
import app.ui.DialogDismissListener
import app.ui.DialogHelper
import lib.app.core.util.MainPagerAdapter
import app.ui.PopupDialog
import app.ui.SpUtils
import lib.app.core.util.TimeUtils
import kotlin.jvm.internal.Ref
import java.util.ArrayList
import java.util.regex.Matcher

@AndroidEntryPoint(CommonActivity::class)
class MainActivity : Hilt_MainActivity<ClDataViewModel, MainBinding>(), View.OnClickListener {
    /**
     * Insertion order fixes the page indices (0 home, 1 watermark, 2 source material, 3 college, 4
     * mine), and onClick and onPageSelected both rely on these numbers.
     */
    private val fragmentList: MutableList<Fragment> = ArrayList<Fragment>()
    override fun getLayoutId(): Int {
        return R.layout.main
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLifecycleHelper.getInstance()!!.prepare(this)
    }

    private fun initListener() {
        viewDataBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // All five labels are reset to the unselected color first and only the current one is
            // repainted, so exactly one label stays highlighted whichever path changed the page.
            override fun onPageSelected(position: Int) {

                binding.homeTab.setTextColor(Color.parseColor("#B8B8B8"))
                binding.watermarkTab.setTextColor(Color.parseColor("#B8B8B8"))
                binding.sourceMaterialTab.setTextColor(Color.parseColor("#B8B8B8"))
                binding.collegeTab.setTextColor(Color.parseColor("#B8B8B8"))
                binding.mineTab.setTextColor(Color.parseColor("#B8B8B8"))
                when (position) {
                    0 -> {
                        binding.homeTab.setTextColor(Color.parseColor("#00C177"))
                        // Checking the radio group here keeps the tab bar correct when the page
                        // changes by swipe rather than by a tab click.
                        binding.tabGroup.check(R.id.homeTab)
                    }

                    1 -> {
                        binding.watermarkTab.setTextColor(Color.parseColor("#00C177"))
                        binding.tabGroup.check(R.id.watermarkTab)
                    }

                    2 -> {
                        binding.sourceMaterialTab.setTextColor(Color.parseColor("#00C177"))
                        binding.tabGroup.check(R.id.sourceMaterialTab)
                    }

                    3 -> {
                        binding.collegeTab.setTextColor(Color.parseColor("#00C177"))
                        binding.tabGroup.check(R.id.collegeTab)
                    }

                    4 -> {
                        binding.mineTab.setTextColor(Color.parseColor("#00C177"))
                        binding.tabGroup.check(R.id.mineTab)
                        SpUtils.instance()
                        val clipStartTime: Long = SpUtils.context
                            .getSharedPreferences("SpUtil", Context.MODE_PRIVATE)
                            .getLong("createVipTime", 0L)
                        // A zero createVipTime means no time is stored, so no dialog appears.
                        // Otherwise the dialog shows when daysBetween, measured from that time to
                        // today's start of day, is below 3: a result of 2 shows it and 3 does not.
                        // Unlike the startup check, this test runs on every visit to page 4.
                        if (clipStartTime != 0L && TimeUtils.daysBetween(clipStartTime, TimeUtils.startOfDay(TimeUtils.now())) < 3) {
                            DialogHelper().showCountdownDialog(this@MainActivity)
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }


    override fun initData(savedInstanceState: Bundle?) {
        viewDataBinding.homeTab.setOnClickListener(this)
        viewDataBinding.watermarkTab.setOnClickListener(this)
        viewDataBinding.sourceMaterialTab.setOnClickListener(this)
        viewDataBinding.collegeTab.setOnClickListener(this)
        viewDataBinding.mineTab.setOnClickListener(this)
        fragmentList.add(HomeFragment())
        fragmentList.add(WatermarkFragment())
        fragmentList.add(SourceMaterialFragment())
        fragmentList.add(CollegeFragment())
        fragmentList.add(MineFragment())
        viewDataBinding.viewPager.setAdapter(
            MainPagerAdapter(
                supportFragmentManager,
                fragmentList
            )
        )

        // With the limit equal to the page count (5), the ViewPager keeps every page alive instead
        // of destroying pages that scroll out of range.
        viewDataBinding.viewPager.setOffscreenPageLimit(fragmentList.size)

        // The observer is empty, so collegeData stays subscribed for this lifecycle without its
        // values being used here.
        viewModel.collegeData.observe(this, Observer { })

        initListener()

        // This starts the fetch whose observer writes createVipTime, while the check below reads
        // whatever value is already stored at this moment.
        selectUserInfo()

        // The flag is set only when a nonzero time exists, even if the 3-day test fails, so a
        // stored time is judged at most once per activity instance.
        if (!isShowVIewDialog) {
            SpUtils.instance()
            val clipStartTime: Long = SpUtils.context
                .getSharedPreferences("SpUtil", Context.MODE_PRIVATE)
                .getLong("createVipTime", 0L)
            if (clipStartTime != 0L) {
                if (TimeUtils.daysBetween(clipStartTime, TimeUtils.startOfDay(TimeUtils.now())) < 3) {
                    DialogHelper().showCountdownDialog(this)
                }
                isShowVIewDialog = true
            }

        }

    }

    override fun onClick(view: View?) {
        when (view!!.id) {

            R.id.homeTab -> {
                ActivityLifecycleHelper.getInstance()!!.prepare(this)
                // Passing false jumps without animation, and onPageSelected still fires, so the
                // labels update the same way as after a swipe.
                binding.viewPager.setCurrentItem(0, false)
            }


            R.id.watermarkTab -> {
                ActivityLifecycleHelper.getInstance()!!
                val window = window
                val layoutParams = window.attributes
                // Clearing FLAG_TRANSLUCENT_STATUS lets statusBarColor take effect, and the white
                // bar is paired with SYSTEM_UI_FLAG_LIGHT_STATUS_BAR so the status icons draw
                // dark.
                layoutParams.flags =
                    layoutParams.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
                window.attributes = layoutParams
                window.statusBarColor = resources.getColor(R.color.white)

                //API 23才能设置状态栏字体颜色
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                binding.viewPager.setCurrentItem(1, false)
            }


            R.id.sourceMaterialTab -> {
                // The page switches after checkLogin whatever that call does, because its result
                // is not used here, and the same applies to the college and mine tabs.
                ActivityLifecycleHelper.getInstance()!!.checkLogin(this)
                binding.viewPager.setCurrentItem(2, false)
            }

            R.id.collegeTab -> {
                ActivityLifecycleHelper.getInstance()!!.checkLogin(this)
                binding.viewPager.setCurrentItem(3, false)
            }

            R.id.mineTab -> {
                ActivityLifecycleHelper.getInstance()!!.checkLogin(this)
                binding.viewPager.setCurrentItem(4, false)

            }

        }

    }

    private var isShowVIewDialog = false
    override fun onDestroy() {
        super.onDestroy()
        val countDownTimer = DialogHelper().countDownTimer
        if (countDownTimer != null) {
            countDownTimer.cancel()
            DialogHelper().countDownTimer = null
        }
    }

    override fun onStart() {
        super.onStart()
        // This reloads on every start, so returning from another activity refreshes the data
        // through selectUserMessgae.
        viewModel!!.selectUserMessgae()

    }

    /**
     * The clipboard is read on focus gain because Android 10 and later return no clipboard data to
     * an app without input focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // 显示剪切板内容
        val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val hasClip = clipboardManager.hasPrimaryClip()
        // lastClipContent holds the last clip text that yielded a link, so the same copied link is
        // not offered again on later focus changes.
        val lastClipContent = SpUtils.instance().getString("clipContent", "")
        if (hasFocus && hasClip) {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clipText = if (clipboard.hasPrimaryClip()) {
                val clip = clipboard.primaryClip
                val description = clipboard.primaryClipDescription
                // 处理剪切板中的数据
                if (description != null && (clip != null || description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))) {
                    // 在这里处理剪切板中的文本数据
                    if (clip!!.itemCount > 0 && clip.getItemAt(0).text != null && !TextUtils.isEmpty(
                            clip.getItemAt(
                                0
                            ).text
                        )
                    ) {
                        clip.getItemAt(0).text.toString()
                    } else {
                        ""
                    }
                } else {
                    ""
                }
            } else {
                ""
            }

            if (!TextUtils.isEmpty(clipText)) {
                // Only a new string starting with http opens the dialog. Copying the same link
                // again matches lastClipContent and is skipped, as is plain text without that
                // prefix.
                if (lastClipContent != clipText && clipText.startsWith("http")) {
                    val dialogHelper = DialogHelper()
                    val dialogView = LayoutInflater.from(this).inflate(R.layout.paste_dialog_item, null, false)
                    val dialog = PopupDialog(this, dialogView, PopupDialog.Position.CENTER)
                    dialog.backCancelable = false
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                    val paste = dialog.findViewById<TextView>(R.id.pasteTv)
                    val manager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    // The clipboard is read again here under the same rules, and this inner
                    // clipText shadows the outer one for the rest of the block.
                    val clipText = if (manager.hasPrimaryClip()) {
                        val clip = manager.primaryClip
                        val description = manager.primaryClipDescription
                        // 处理剪切板中的数据
                        if (description != null && (clip != null || description.hasMimeType(
                                ClipDescription.MIMETYPE_TEXT_PLAIN
                            ))
                        ) {
                            // 在这里处理剪切板中的文本数据
                            if (clip!!.itemCount > 0 && clip.getItemAt(0).text != null && !android.text.TextUtils.isEmpty(
                                    clip.getItemAt(
                                        0
                                    ).text
                                )
                            ) {
                                clip.getItemAt(0).text.toString()
                            } else {
                                ""
                            }
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                    // 链接视图以引用形式交给粘贴按钮的监听器
                    val link = Ref.ObjectRef<View>()
                    link.element = dialog.findViewById<View>(R.id.linkTv)
                    // urlPattern's first match is shown in linkTv, and the whole clip text is
                    // saved as clipContent only when there is a match. A clip with no match is
                    // therefore offered again on the next focus gain.
                    val matcher: Matcher = dialogHelper.urlPattern.matcher(clipText)
                    if (matcher.find()) {
                        val fullUrl: String? = matcher.group(0)
                        (link.element as TextView).text = fullUrl
                        SpUtils.instance().put("clipContent", clipText)
                    }
                    // The listener receives the ObjectRef rather than the view, together with this
                    // activity and the dialog.
                    paste.setOnClickListener(ClipDialogListener(link, this, dialog))

                    val close = dialog.findViewById<ImageView>(R.id.closeIv)
                    close.setOnClickListener(DialogDismissListener(dialog))
                }

            }

        }
    }

    /**
     * Caches the returned profile in SpUtils. logonWeChar set to true is what MineFragment reads
     * to decide whether tapping the user name opens login. vipType is stored from rank, and
     * createVipTime, which the VIP offer's countdown reads, from the account's creation time
     * (seconds) in milliseconds.
     */
    fun selectUserInfo() {
        viewModel!!.selectUserInfo().observe(this, Observer { userInfo ->
            SpUtils.instance().put("logonWeChar", true)
            SpUtils.instance().put("userName", userInfo.nickName)
            SpUtils.instance().put("userIcon", userInfo.headUrl)
            SpUtils.instance().put("token", userInfo.token)
            SpUtils.instance().put("userId", userInfo.userId)
            SpUtils.instance().put("vipGrade", userInfo.vipGrade)
            SpUtils.instance().put("vipType", userInfo.rank)
            SpUtils.instance().put("vipExpireDate", userInfo.vipExpireDate)
            // A null or non-numeric createTimeTimestamp becomes 0, which both countdown checks
            // treat as no stored time; "86400" gives 86400000.
            SpUtils.instance().put("createVipTime", (userInfo.createTimeTimestamp?.toLongOrNull() ?: 0L) * 1000)

        })
    }


}
