package app.ads

import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Logs how the ad SDK's init ended.
 */
class AdInitCallback : TTAdSdk.InitCallback {
    override fun success() {
        Log.e("AdLog", "init success")
    }

    override fun fail(code: Int, message: String?) {
        Log.e("AdLog", "init fail: $code $message")
    }
}
