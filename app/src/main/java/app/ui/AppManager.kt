package app.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.elrodex.youliao.base.CommonActivity
import java.util.Stack

/**
 * Activity stack of the app's screens and the holder of the login session. Each screen is pushed
 * when it is created (CommonActivity pushes its own, lifecycleCallbacks the others) and taken off
 * when it is destroyed.
 */
class AppManager {

    /**
     * Finishes the screen created last and takes it off the stack. Nothing happens when the stack
     * is empty.
     */
    fun finishActivity() {
        val stack = activityStack
        if (stack == null || stack.isEmpty()) {
            return
        }
        val activity = stack.pop()
        if (!activity.isFinishing) {
            activity.finish()
        }
    }

    /**
     * Finishes every screen on the stack and empties it.
     */
    fun finishAll() {
        val stack = activityStack ?: return
        for (activity in stack) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
        stack.clear()
    }

    companion object {
        var activityStack: Stack<Activity>? = null

        var sessionHolder: SessionHolder? = SessionHolder()

        /**
         * Keeps activityStack in step with the screens the app starts; the application registers
         * it.
         */
        val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity !is CommonActivity<*, *>) {
                    (activityStack ?: Stack<Activity>().also { activityStack = it }).add(activity)
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                activityStack?.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        }

        private var appManager: AppManager? = null

        @Synchronized
        fun getInstance(): AppManager? {
            if (appManager == null) {
                appManager = AppManager()
            }
            return appManager
        }
    }
}
