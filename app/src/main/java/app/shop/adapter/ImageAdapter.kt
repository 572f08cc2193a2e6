/*
 * Shows a list of detail images, each in a zoomable large-image view; Glide downloads the URL to a
 * file, and FileImageTarget hands that file to the view.
 */
package app.shop.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrodex.youliao.databinding.ImageItemBinding
import app.shop.model.CollegeDetails
import app.util.FileImageTarget
import com.bumptech.glide.Glide
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.elrodex.youliao.R

class ImageAdapter(private val context: Context, private val list: List<CollegeDetails.Image>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ImageViewHolder(val binding: ImageItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.image_item, parent, false)
        val binding = ImageItemBinding.bind(itemView)

        return ImageViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }


    /**
     * The lint check is suppressed because the Target returned by into is not kept.
     */
    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ImageViewHolder
        val url = list.get(position).url

        // An item with a null url is skipped, and the view keeps whatever it held before.
        if (url != null) {

            // Enables double-tap-and-drag zooming and pinch zoom up to 15 times, with a custom
            // minimum scale type.
            holder.binding.imageDetails.setQuickScaleEnabled(true)
            holder.binding.imageDetails.setMaxScale(15.0f)
            holder.binding.imageDetails.setZoomEnabled(true)
            holder.binding.imageDetails.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)

            // Load the image as a file so the scale view can tile it.
            Glide.with(context)
                .asFile()
                .load(url)
                .into(FileImageTarget(context, holder.binding.imageDetails))
        }
    }
}
