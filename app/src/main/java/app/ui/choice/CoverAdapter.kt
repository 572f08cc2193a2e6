/*
 * Shows a fixed list of cover images with rounded corners and routes each row's click through a
 * CoverClickHandler built with this adapter and the row position.
 */
package app.ui.choice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrodex.youliao.databinding.CollegeItemBinding
import app.shop.model.CollegeData
import app.ui.ImageLoader
import com.elrodex.youliao.R

class CoverAdapter(private val context: Context, private val covers: List<CollegeData.CollegeMaterial>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class CoverViewHolder(val binding: CollegeItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The host implements this to learn which cover was tapped.
     */
    interface CoverClickListener {
        fun onItemClick(view: View, position: Int)
    }

    /**
     * Clicks go through CoverClickHandler, which is given this adapter.
     */
    var listener: CoverClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.college_item, parent, false)
        val binding = CollegeItemBinding.bind(itemView)
        return CoverViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return covers.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CoverViewHolder
        // Only the cover is bound; the row shows no title or price.
        ImageLoader.loadRoundedImage(context,covers[position].cover, holder.binding.cover,24)

        // A new handler is made on each bind and carries the current position, so a recycled row
        // reports its new index.
        holder.itemView.setOnClickListener(CoverClickHandler(this, position))
    }

}
