package app.ui

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * One system DownloadManager download of url. The caller builds and enqueues the request, fills
 * filePath, downloadManager and downloadId, and registers receiver for
 * ACTION_DOWNLOAD_COMPLETE; receiver then reports the result of this download to downListener
 * and unregisters itself.
 */
class DownloadTask(val context: Context, val url: String) {

    var downListener: DownloadTaskListener? = null

    /**
     * Shown in the download notification and used as the file name.
     */
    val title: String = "video_" + System.currentTimeMillis()

    var filePath: String = ""

    var downloadManager: DownloadManager? = null

    var downloadId: Long = -1L

    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(receiverContext: Context, intent: Intent) {
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            if (id != downloadId) {
                return
            }
            // Registered on the task's context (see the class comment).
            context.unregisterReceiver(this)
            val status = queryStatus()
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                downListener?.onSuccess(filePath)
            } else {
                downListener?.onFailed(IllegalStateException("download $downloadId ended with status $status"))
            }
        }
    }

    /**
     * The DownloadManager status of this download, or -1 when it is no longer known.
     */
    private fun queryStatus(): Int {
        val cursor = downloadManager?.query(DownloadManager.Query().setFilterById(downloadId)) ?: return -1
        cursor.use {
            if (!it.moveToFirst()) {
                return -1
            }
            return it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
        }
    }
}
