package app

import com.elrodex.youliao.SplashActivity

/**
 * Leaves the splash screen for the main screen once the consent delay has passed.
 */
class IntentPageRunnable(private val activity: SplashActivity) : Runnable {
    override fun run() {
        activity.intentPage()
    }
}
