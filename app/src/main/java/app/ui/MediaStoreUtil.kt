package app.ui

import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Gallery entries for downloaded videos.
 */
object MediaStoreUtil {

    /**
     * The MediaStore row of the video file, taken at time (ms). From Android 10 on the entry is
     * placed in Movies and its bytes are written through writeToUri; before that it points at the
     * file itself.
     */
    @Suppress("DEPRECATION")
    fun createVideoValues(file: File, time: Long): ContentValues {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.TITLE, file.nameWithoutExtension)
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
        values.put(MediaStore.Video.VideoColumns.DATE_TAKEN, time)
        values.put(MediaStore.MediaColumns.DATE_ADDED, time / 1000)
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, time / 1000)
        values.put(MediaStore.MediaColumns.SIZE, file.length())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
        } else {
            values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        }
        return values
    }

    /**
     * Copies the file at filePath into output and closes both.
     */
    fun writeToUri(filePath: String, output: OutputStream?) {
        if (output == null) {
            throw IOException("no output stream")
        }
        output.use { out ->
            FileInputStream(filePath).use { it.copyTo(out) }
        }
    }
}
