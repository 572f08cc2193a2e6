/*
 * Shows a grid of selectable images, each with a check icon that follows the item's select flag;
 * clicks go to a SelectClickHandler given this adapter, the row's binding and its position.
 */
package app.ui.choice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrodex.youliao.databinding.ImgItemLayoutBinding
import app.model.video.VideoInfo
import app.ui.ImageLoader
import com.elrodex.youliao.R

class SelectAdapter(private val context: Context,private val selects:List<VideoInfo.SelectableUrl>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class SelectViewHolder(val binding: ImgItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    interface SelectClickListener {
        fun onItemClick(view: View, position: Int)
    }

    var listener: SelectClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view=LayoutInflater.from(context).inflate(R.layout.img_item_layout,parent,false)
        val binding=ImgItemLayoutBinding.bind(view)
        return SelectViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return selects.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SelectViewHolder
        ImageLoader.loadImage(context,selects[position].url,holder.binding.image)

        // The icon follows the flag: false shows unchecked and true shows checked, and each branch
        // writes back the value the flag already had, so binding never changes the selection.
        when(!selects[position].select){
            true->{
                holder.binding.check.setImageResource(R.drawable.unchecked)
                selects[position].select =false
            }


            false->{
                holder.binding.check.setImageResource(R.drawable.checked)
                selects[position].select =true
            }
        }
        // The row's binding and position are passed along with the adapter, and a new handler
        // replaces the old one on each bind.
        holder.itemView.setOnClickListener(SelectClickHandler(this, holder.binding, position))
    }

}
