/*
 * Callback for OkHttp, which calls either onFailure or onResponse off the main thread. onResponse
 * copies the body to the file at path in 8 KiB chunks and sends each new whole percentage to the
 * listener. Success is reported only after the copy ends; a non-success code or an IOException is
 * reported as a failure.
 */
package app.ui

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Writes an OkHttp response body to path, reporting the percentage done (when the length is
 * known) and then the result to listener.
 */
class DownloadCallback(private val listener: DownloadListener, private val path: String) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        listener.onDownloadFailed(e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        // use closes the response on every path, including the early return.
        response.use {
            val body = it.body
            if (!it.isSuccessful || body == null) {
                listener.onDownloadFailed("HTTP " + it.code)
                return
            }
            try {
                val total = body.contentLength()
                var done = 0L
                // Starting at -1 makes the first chunk always report, even 0.
                var lastProgress = -1
                val buffer = ByteArray(8 * 1024)
                body.byteStream().use { input ->
                    FileOutputStream(File(path)).use { output ->
                        while (true) {
                            val read = input.read(buffer)
                            if (read == -1) break
                            output.write(buffer, 0, read)
                            done += read
                            // contentLength() is -1 when the length is unknown, so no progress is
                            // sent then.
                            if (total > 0) {
                                // For example, 4096 of 10000 bytes gives 40.
                                val progress = (done * 100 / total).toInt()
                                if (progress != lastProgress) {
                                    lastProgress = progress
                                    listener.onProgress(progress)
                                }
                            }
                        }
                    }
                }
                // Runs after both streams are closed.
                listener.onDownloadSuccess(path)
            } catch (e: IOException) {
                listener.onDownloadFailed(e.message)
            }
        }
    }
}
