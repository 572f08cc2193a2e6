package lib.app.core.util

import android.content.Context
import app.platform.core.util.WechatAuthCallback
import com.tencent.mm.opensdk.openapi.IWXAPI

/**
 * The app's WeChat handle, set up by the application at start: its context and the registered
 * IWXAPI. authCallback is the callback of the login under way.
 */
object WeChatHelper {
    @JvmField
    var context: Context? = null

    lateinit var api: IWXAPI

    @JvmField
    var authCallback: WechatAuthCallback? = null
}
