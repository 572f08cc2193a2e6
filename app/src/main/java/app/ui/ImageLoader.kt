package app.ui

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Loads images into views with Glide, and saves pictures and videos from the network into the
 * phone's gallery (MediaStore Pictures and Movies), telling the user with a toast.
 */
object ImageLoader {

    private val client = OkHttpClient()

    /**
     * Cropped to the view with corners rounded by radius px. A null context uses the view's own.
     */
    fun load(context: Context?, url: String?, imageView: ImageView, radius: Int) {
        Glide.with(context ?: imageView.context)
            .load(url)
            .transform(CenterCrop(), RoundedCorners(radius))
            .into(imageView)
    }

    fun loadImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    /**
     * Loaded ahead of the other pending loads.
     */
    fun loadImageWithPriority(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context)
            .load(url)
            .priority(Priority.HIGH)
            .into(imageView)
    }

    /**
     * Cropped to the view with all four corners rounded by radius px.
     */
    fun loadRoundedImage(context: Context, url: String?, imageView: ImageView, radius: Int) {
        Glide.with(context)
            .load(url)
            .transform(CenterCrop(), RoundedCornersTransformation(radius, 0))
            .into(imageView)
    }

    /**
     * Cropped to the view with only the corners of cornerType rounded by radius px.
     */
    fun loadRoundedImageWithCorners(
        context: Context,
        url: String?,
        imageView: ImageView,
        radius: Int,
        cornerType: RoundedCornersTransformation.CornerType
    ) {
        Glide.with(context)
            .load(url)
            .transform(CenterCrop(), RoundedCornersTransformation(radius, 0, cornerType))
            .into(imageView)
    }

    /**
     * Downloads the picture at url into the gallery's Pictures folder.
     */
    fun savePicture(context: Context, url: String?) {
        download(context.applicationContext, url, "图片已保存到相册", "图片保存失败") { appContext, response ->
            val body = response.body ?: throw IOException("empty body")
            val mimeType = body.contentType()?.toString()?.substringBefore(';')
                ?.takeIf { it.startsWith("image/") } ?: "image/jpeg"
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: "jpg"
            saveToGallery(
                appContext,
                body.byteStream(),
                "IMG_" + System.currentTimeMillis() + "." + extension,
                mimeType,
                Environment.DIRECTORY_PICTURES,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
        }
    }

    /**
     * Downloads the video at url into the gallery's Movies folder. type is the kind of file the
     * callers save, 1 (a video) at every call; it does not change the save.
     */
    fun saveVideo(context: Context, url: String, type: Int) {
        download(context.applicationContext, url, "下载成功,已保存到相册", "视频下载失败，请重新下载！") { appContext, response ->
            val body = response.body ?: throw IOException("empty body")
            saveToGallery(
                appContext,
                body.byteStream(),
                "VID_" + System.currentTimeMillis() + ".mp4",
                "video/mp4",
                Environment.DIRECTORY_MOVIES,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            )
        }
    }

    /**
     * Fetches url off the main thread and hands the response to save; the toast tells whether
     * the whole job succeeded.
     */
    private fun download(
        appContext: Context,
        url: String?,
        successText: String,
        failureText: String,
        save: (Context, Response) -> Unit
    ) {
        val httpUrl = url?.toHttpUrlOrNull()
        if (httpUrl == null) {
            toast(appContext, failureText)
            return
        }
        client.newCall(Request.Builder().url(httpUrl).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                toast(appContext, failureText)
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    try {
                        if (!it.isSuccessful) {
                            throw IOException("HTTP " + it.code)
                        }
                        save(appContext, it)
                        toast(appContext, successText)
                    } catch (e: Exception) {
                        // IO and storage errors (e.g. a refused write) alike.
                        toast(appContext, failureText)
                    }
                }
            }
        })
    }

    /**
     * Writes input as a new gallery entry named fileName under directory (e.g. Pictures). Before
     * Android 10 the file goes into the public folder and is then registered with MediaStore.
     */
    @Suppress("DEPRECATION")
    private fun saveToGallery(
        context: Context,
        input: InputStream,
        fileName: String,
        mimeType: String,
        directory: String,
        collection: Uri
    ) {
        val resolver = context.contentResolver
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, directory)
            val uri = resolver.insert(collection, values) ?: throw IOException("MediaStore insert failed")
            val output = resolver.openOutputStream(uri) ?: throw IOException("no output stream for $uri")
            output.use { input.copyTo(it) }
        } else {
            val folder = Environment.getExternalStoragePublicDirectory(directory)
            folder.mkdirs()
            val file = File(folder, fileName)
            FileOutputStream(file).use { input.copyTo(it) }
            values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
            resolver.insert(collection, values) ?: throw IOException("MediaStore insert failed")
        }
    }

    private fun toast(context: Context, text: String) {
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, text, Toast.LENGTH_SHORT).show() }
    }
}
