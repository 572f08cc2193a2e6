/*
 * Shows a fixed list of strings as rows and marks one of them by showing its image while hiding
 * the image on the others. The host sets selectedPosition and a listener. A tap passes the row's
 * view and position to that listener, and the adapter does not change the selection by itself.
 */
package app.ui.choice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrodex.youliao.R
import com.elrodex.youliao.databinding.CustomTabBinding

/*
 *
 *   接受一个List<String>
 * */
class TextListAdapter(val context:Context, val items:List<String>): RecyclerView.Adapter<TextListAdapter.ItemViewHolder>() {

    class ItemViewHolder(itemView: CustomTabBinding): RecyclerView.ViewHolder(itemView.root) {
        val binding = itemView
    }

    // 监听点击事件
    interface OnItemClickListener{
        fun onItemClick(view: View, position: Int)
    }

    // 选中的item
    var selectedPosition = 0

    // 监听器
    var itemClickListener: OnItemClickListener? = null

    fun setItemOnClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.custom_tab,parent,false)
        val binding: CustomTabBinding = CustomTabBinding.bind(itemView)

        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.binding.text.text = items[position]

        // 设置item的点击事件
        holder.itemView.setOnClickListener{
            // Uses the position captured at bind time. If no listener is set, the tap does
            // nothing.
            itemClickListener?.onItemClick(it, position)
        }

        // Both branches set the visibility because a recycled holder keeps the value from the last
        // row it showed.
        if(selectedPosition == position)
            holder.binding.image.visibility = View.VISIBLE
        else
            holder.binding.image.visibility = View.GONE

    }
}
