/*
 * Shows a fixed list of ImageItem rows. Each row binds its item to the inflated layout, and the
 * image view is filled from a drawable resource id. The list passed in is read by position.
 * getItemCount follows its current size.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrodex.youliao.R
import com.elrodex.youliao.databinding.ImageItemBinding
import app.model2.ImageItem

class ImageAdapter(
    var context: Context,
    var images: List<ImageItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ImageViewHolder(val binding: ImageItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(this.context).inflate(R.layout.image_item, parent, false)
        val binding = ImageItemBinding.bind(view)
        return ImageViewHolder(binding)
    }

    override fun getItemCount(): Int = this.images.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = with(holder as ImageViewHolder) {
        this.binding.item = images[position]
        // The image field is a drawable resource id, so it is set directly on the image view
        // rather than through a binding variable.
        this.binding.image.setImageResource(images[position].image)
    }
}
