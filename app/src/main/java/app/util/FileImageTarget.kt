package app.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import java.io.File

/**
 * Hands a file Glide downloaded to a zoomable image view, which decodes it in tiles.
 */
class FileImageTarget(private val context: Context, private val imageView: SubsamplingScaleImageView) : CustomTarget<File>() {

    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        imageView.setImage(ImageSource.uri(Uri.fromFile(resource)))
    }

    /**
     * The view holds no Glide resource (it reads the file itself), so there is nothing to release.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
