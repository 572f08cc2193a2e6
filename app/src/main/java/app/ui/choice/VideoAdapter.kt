/*
 * Keeps its own list of videos, replaced through replaceVideos, and binds each into a card with a
 * title, a top-rounded poster and a VIP badge. Clicks reach the listener through a private class
 * that reads it when a row is tapped; both setters store the listener, and only
 * setIOnClickItemListener accepts null to clear it.
 */
package app.ui.choice

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrodex.youliao.databinding.HomeDataItemBinding
import app.ui.ImageLoader
import com.elrodex.youliao.R
import com.elrodex.youliao.home.bean.HomeDataBean
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class VideoAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled only by replaceVideos, which copies the elements of the list it is given.
     */
    private val videos: MutableList<HomeDataBean.VideosDTO> = mutableListOf()
    private var listener: VideoClickListener? = null


    class VideoViewHolder(val binding: HomeDataItemBinding) : RecyclerView.ViewHolder(binding.root)

    interface VideoClickListener {
        fun onItemClick(view: View, position: Int)
    }

    fun setIOnClickItemListener(listener: VideoClickListener?) {
        this.listener = listener
    }

    fun setOnClickListener(listener: VideoClickListener) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceVideos(list: List<HomeDataBean.VideosDTO>) {
        // Because the list is cleared before addAll, a call with an empty list empties the grid.
        if (videos.size > 0) videos.clear()
        videos.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.home_data_item, parent, false)
        val binding = HomeDataItemBinding.bind(view)

        return VideoViewHolder(binding)
    }

    override fun getItemCount(): Int {

        return videos.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VideoViewHolder
        holder.binding.run {
            content = videos[position].title
            // The poster gets a radius of 25 on its top corners only.
            ImageLoader.loadRoundedImageWithCorners(context,videos[position].poster,cover,25,RoundedCornersTransformation.CornerType.TOP)

            // Items without a VIP flag show no badge and take no clicks, also in a recycled row.
            val vip = videos[position].isVip
            if (vip != null) {
                // Rows with true and with false both take clicks; only true shows the badge.
                when(vip){
                    true->vipBadge.visibility=View.VISIBLE

                    false->vipBadge.visibility=View.GONE
                }

                // this@VideoAdapter is needed because inside run, this is the binding.
                holder.itemView.setOnClickListener(VideoItemClickListener(this@VideoAdapter, position))
            } else {
                vipBadge.visibility = View.GONE
                holder.itemView.setOnClickListener(null)
            }

        }
    }

    /**
     * Reads the listener at click time, so a listener set after binding still gets the tap; with
     * none set, the tap is dropped.
     */
    private class VideoItemClickListener(private val owner: VideoAdapter, private val position: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            val listener = owner.listener
            listener?.onItemClick(v, position)
        }
    }

}
