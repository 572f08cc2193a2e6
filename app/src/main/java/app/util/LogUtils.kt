package app.util

import android.util.Log

/**
 * Error logging of the request callbacks.
 */
object LogUtils {

    /**
     * Logs message followed by the error's message under tag, with the stack trace.
     */
    fun logError(throwable: Throwable, message: StringBuilder, tag: String) {
        Log.e(tag, message.append(throwable.message).toString(), throwable)
    }
}
