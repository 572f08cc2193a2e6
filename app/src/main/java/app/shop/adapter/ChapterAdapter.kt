/*
 * Shows a chapter list in which each row binds the chapter name and fills its own nested
 * RecyclerView with that chapter's items through an ItemAdapter, giving a two-level catalogue.
 */
package app.shop.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrodex.youliao.databinding.CatalogueItemBinding
import app.shop.model.CollegeDetails
import com.elrodex.youliao.R

class ChapterAdapter(
    private val context: Context,private val list: List<CollegeDetails.Chapter>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ChapterViewHolder(val binding: CatalogueItemBinding) : RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.catalogue_item, parent, false)
        val binding = CatalogueItemBinding.bind(itemView)

        return ChapterViewHolder(binding)

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ChapterViewHolder
        holder.binding.chapterName = list.get(position).chapterName
        // Every bind makes a new ItemAdapter for the row's inner list, so a recycled row never
        // keeps the previous chapter's items; a chapter whose items is null throws here.
        holder.binding.recyclerView.adapter= ItemAdapter(context,list.get(position).items!!)

    }
}
