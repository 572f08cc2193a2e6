package app.ads

import android.content.Context
import android.util.Log
import app.channel.ChannelHelper
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import me.jessyan.autosize.R

object AdSdkInitializer {

    @JvmField
    var initialized = false // 是否初始化

    fun getAdManager(): TTAdManager {
        return TTAdSdk.getAdManager()
    }

    /**
     * 初始化sdk
     * */
    fun init(context: Context) {
        // A null channel falls back to "dev", so the checks below never see null.
        val channel = if (ChannelHelper.getChannel(context) == null) "dev" else ChannelHelper.getChannel(context)
        Log.e("AdLog", "渠道包: $channel")

        // The huawei channel only logs; it never initializes the ad SDK and leaves initialized
        // false.
        if ("huawei" == channel) {
            Log.e("AdLog", "init:huawei ")
        } else {
            Log.e("AdLog", "init:$channel")
            // initialized is set right after TTAdSdk.init is called, so later calls skip building
            // the config again.
            if (!initialized) {
                val config = TTAdConfig.Builder()
                    .appId("YOUR_APP_ID") //appId为必填项
                    .useTextureView(false) //使用TextureView控件播放视频
                    .appName(context.getString(R.string.app_name)) //appName为必填项
                    .titleBarTheme(1) //落地页主题
                    .allowShowNotify(true) //允许sdk展示通知栏提示
                    .debug(true) //调试模式
                    .directDownloadNetworkType(4, 5) // 允许直接下载的网络状态集合
                    .supportMultiProcess(false) //是否支持多进程
                    .needClearTaskReset() // 是否清除taskid
                    .build()
                TTAdSdk.init(context, config, AdInitCallback())
                initialized = true
            }
        }
    }
}
