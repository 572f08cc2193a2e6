package app.ui

/**
 * Progress of a DownloadTask.
 */
interface DownloadTaskListener {
    fun onPrepare()
    fun onSuccess(filePath: String)
    fun onFailed(throwable: Throwable)
}
