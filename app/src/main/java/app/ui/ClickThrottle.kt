package app.ui

import android.os.SystemClock

/**
 * Lets one action through per second, so a double tap or a repeated IME action runs it once.
 */
object ClickThrottle {

    private const val INTERVAL_MILLIS = 1000L

    /**
     * Time of the last action let through; null before the first.
     */
    private var lastAllowed: Long? = null

    fun isAllowed(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastAllowed
        // A time before the last one (a clock that was reset) lets the action through.
        if (last != null && now - last in 0 until INTERVAL_MILLIS) {
            return false
        }
        lastAllowed = now
        return true
    }
}
