/*
 * Shows a chapter's items in a RecyclerView, one college_details_video_item row per entry, through
 * data binding. ChapterAdapter builds a new instance on every chapter bind, so each instance
 * serves one chapter's list.
 */
package app.shop.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrodex.youliao.databinding.CollegeDetailsVideoItemBinding
import app.shop.model.CollegeDetails
import com.elrodex.youliao.R

/**
 * Nested list for one chapter's items. It shows only each item's name.
 */
class ItemAdapter(private val context:Context,private val list:List<CollegeDetails.Chapter.Item>):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class ItemViewHolder(val binding:CollegeDetailsVideoItemBinding):RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView=LayoutInflater.from(context).inflate(R.layout.college_details_video_item,parent,false)
        val binding=CollegeDetailsVideoItemBinding.bind(itemView)
        return  ItemViewHolder(binding)

    }

    override fun getItemCount(): Int {
       // The count comes from the list given at construction, so an empty list shows no rows.
       return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder makes only ItemViewHolder. Any other holder
        // type would throw ClassCastException.
        holder as ItemViewHolder
        // Items have no click handling; binding only sets the name.
        holder.binding.itemName=list.get(position).itemName


    }
}
