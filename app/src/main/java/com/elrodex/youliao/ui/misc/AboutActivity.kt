/*
 * Shows the about screen, with a title, a version label and a device-info text field. Four tapped
 * views each get an AboutClickListener built with a fixed index. onCreate must assign binding
 * before any tap, because the listener reads and writes activity.binding and uses activity.logTag.
 * Tapping the version sends an analytics event. Tapping the fetch button fills deviceInfoText with
 * a JSON-like string, tapping that text copies it to the clipboard, and the back arrow leaves the
 * screen.
 */
package com.elrodex.youliao.ui.misc

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.elrodex.youliao.R
import com.elrodex.youliao.databinding.ActivityAboutBinding
import com.ipm.nowm.base.BaseApp
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.statistics.common.DeviceConfig
import common.app.core.util.AppInfo
import app.platform.core.util.StatusBarUtils
import common.app.core.base.config.AppConfigUmeng
import app.channel.ChannelHelper
import app.widget.toast.ToastUtil
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import java.util.HashMap

class AboutActivity : AppCompatActivity() {
    private val logTag = "AboutActivity"
    /**
     * Assigned in onCreate; the listener's branches 2 and 3 read it, so it must be set before any
     * tap reaches them.
     */
    lateinit var binding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setLightStatusBar(this@AboutActivity, true)
        window.statusBarColor = ContextCompat.getColor(this, R.color.appTitleFg)

        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.aboutNav.pageTitle.text = getString(R.string.app_name)
        // Prefixes whatever AppInfo.Device.version() returns, so a version of 2.1.0 shows as
        // Version: 2.1.0.
        binding.appVersion.text = "Version: ${AppInfo.Device.version()}"
        // The indexes 0 to 3 passed here must match the branches of AboutClickListener.onClick; an
        // index with no branch would make the tap do nothing.
        binding.aboutNav.back.setOnClickListener(AboutClickListener(0, this))
        binding.appVersion.setOnClickListener(AboutClickListener(1, this))
        binding.fetchDeviceInfoButton.setOnClickListener(AboutClickListener(2, this))
        binding.deviceInfoText.setOnClickListener(AboutClickListener(3, this))
    }

    // Handles the screen's clicks; index tells which view was tapped
    internal class AboutClickListener(private val index: Int, val activity: AboutActivity) :
        View.OnClickListener {
        override fun onClick(v: View) {
            when (index) {
                0 -> activity.onBackPressed()
                // Sends a test payment event to Umeng
                1 -> {
                    try {
                        // init runs on every tap, just before onEvent, and passes the channel that
                        // ChannelHelper reads from the activity.
                        UMConfigure.init(
                            BaseApp.app,
                            AppConfigUmeng.UMENG_APP_KEY,
                            ChannelHelper.getChannel(activity),
                            UMConfigure.DEVICE_TYPE_PHONE,
                            ""
                        )
                        val customEvent: MutableMap<String, String?> = HashMap()
                        // userid and orderid come from two separate clock reads, so they can
                        // differ by one millisecond.
                        customEvent["userid"] = System.currentTimeMillis().toString()
                        customEvent["orderid"] = System.currentTimeMillis().toString()
                        customEvent["item"] = "VIP会员"
                        customEvent["amount"] = "25"
                        MobclickAgent.onEvent(activity, "__finish_payment", customEvent)
                        Log.w(activity.logTag, "MobclickAgent.onEvent __finish_payment ok")
                    } catch (e: Exception) {
                        // An exception from init or onEvent is swallowed here and logged with a
                        // fixed message that leaves out the exception itself.
                        Log.e(
                            activity.logTag,
                            "MobclickAgent.onEvent __finish_payment error"
                        )
                    }
                }
                2 -> try {
                    // If either DeviceConfig call throws, the catch below replaces the text with
                    // ERROR.
                    val deviceInfo = arrayOf<String>(
                        DeviceConfig.getDeviceIdForGeneral(activity),
                        DeviceConfig.getMac(activity)
                    )
                    // The spread fills the two %s slots in order, so an id of abc and a mac of
                    // 00:11 give {"device_id":"abc", "mac":"00:11"}.
                    activity.binding.deviceInfoText.text =
                        "{\"device_id\":\"%s\", \"mac\":\"%s\"}".format(*deviceInfo)
                } catch (e: Exception) {
                    activity.binding.deviceInfoText.text = "ERROR"
                }
                3 -> {
                    val clipboard =
                        activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Copies the text exactly as shown, so before the fetch button has worked it
                    // copies the layout's initial text or ERROR.
                    clipboard.setPrimaryClip(
                        ClipData.newPlainText(
                            "DeviceInfo",
                            activity.binding.deviceInfoText.text.toString()
                        )
                    )
                    ToastUtil.show("设备信息已复制")
                }
            }
        }
    }
}
