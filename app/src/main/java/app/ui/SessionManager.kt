package app.ui

import com.elrodex.youliao.LoginActivity
import lib.app.core.util.WeChatHelper

/**
 * The login session.
 */
class SessionManager {

    /**
     * The code of WeChat's accepted login answer, set by WXEntryActivity before it calls login().
     */
    var authCode: String? = null

    /**
     * Completes a WeChat login. It runs when the login screen has sent its request to WeChat and
     * again when WeChat's accepted answer arrives (WXEntryActivity); only the run that finds the
     * answer's code logs in, and it uses the code up.
     * The app has no call that trades WeChat's auth code, so the session is marked logged in here
     * ("logonWeChar", which the login checks read) and the login screens on the activity stack
     * close; MainActivity fetches the user's profile when it shows again. When WeChat is not set
     * up or not installed no request can have gone out, and nothing is logged in.
     */
    fun login() {
        if (WeChatHelper.context == null || !WeChatHelper.api.isWXAppInstalled || authCode == null) {
            return
        }
        authCode = null
        SpUtils.instance().put("logonWeChar", true)
        val stack = AppManager.activityStack ?: return
        val iterator = stack.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            if (activity is LoginActivity) {
                iterator.remove()
                if (!activity.isFinishing) {
                    activity.finish()
                }
            }
        }
    }
}
