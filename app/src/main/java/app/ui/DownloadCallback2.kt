package app.ui

/**
 * Progress of a DownloadTask.
 */
interface DownloadCallback2 {
    fun onPrepare()
    fun onSuccess(filePath: String)
    fun onFailed(throwable: Throwable)
}
