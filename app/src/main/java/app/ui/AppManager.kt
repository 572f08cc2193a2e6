package app.ui

import android.app.Activity
import java.util.Stack

/**
 * Activity stack of the app's screens (CommonActivity pushes each created screen) and the holder
 * of the login session.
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
