package app.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.elrodex.youliao.LoginActivity
import com.elrodex.youliao.R

/**
 * Window and navigation helpers of the main screen.
 */
class ActivityLifecycleHelper {

    /**
     * Puts the status bar back to the app's default (as CommonActivity sets it), undoing the white
     * bar of the watermark tab.
     */
    fun prepare(activity: Activity) {
        val window = activity.window
        val layoutParams = window.attributes
        layoutParams.flags =
            layoutParams.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        window.attributes = layoutParams
        window.statusBarColor = ContextCompat.getColor(activity, R.color.new_line1)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    /**
     * Opens the login screen when the user has not logged in with WeChat.
     */
    fun checkLogin(activity: Activity) {
        if (!SpUtils.instance().getBoolean("logonWeChar", false)) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        }
    }

    /**
     * Hides the main screen's tab bar.
     */
    fun hideToolbar(activity: Activity) {
        activity.findViewById<View>(R.id.tabGroup)?.visibility = View.GONE
    }

    /**
     * Shows the main screen's tab bar again.
     */
    fun showToolbar(activity: Activity) {
        activity.findViewById<View>(R.id.tabGroup)?.visibility = View.VISIBLE
    }

    companion object {
        private var helper: ActivityLifecycleHelper? = null

        @Synchronized
        fun getInstance(): ActivityLifecycleHelper? {
            if (helper == null) {
                helper = ActivityLifecycleHelper()
            }
            return helper
        }
    }
}
