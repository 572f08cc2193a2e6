package app.ui

/**
 * Progress of a DownloadCallback download. The calls come on the download thread.
 */
interface DownloadListener {
    fun onProgress(progress: Int)
    fun onDownloadSuccess(downloadPath: String?)
    fun onDownloadFailed(error: String?)
}
