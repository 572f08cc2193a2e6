/*
 * Shows a list of video posters and titles. The adapter owns the video list. Callers fill videos
 * and must then notify the adapter, since nothing in it signals changes. A tap on a row reports
 * the view, the video and the position to the optional listener.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrodex.youliao.R
import com.elrodex.youliao.databinding.BatchDownloadItemBinding
import app.model2.VideoFeed
import app.ui.ImageLoader

/**
 * @Description 视频列表适配器
 */

class VideoAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty. It is a val, so callers change its contents in place rather than replacing the
     * list.
     */
    val videos = ArrayList<VideoFeed.Video>()

    var listener: OnItemClickListener? = null

    class VideoViewHolder(val binding: BatchDownloadItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = with(holder as VideoViewHolder) {
        /**
         * Reads the video by the holder's layoutPosition, not by the position argument.
         */
        binding.title = videos[layoutPosition].title
        ImageLoader.load(this@VideoAdapter.context, videos[layoutPosition].poster, binding.image, 10)
        holder.itemView.setOnClickListener {
            // The video is looked up by layoutPosition when the tap happens, but the position
            // passed is the one captured at bind time. These can differ after the list changes
            // without a rebind.
            listener?.onItemClick(holder.itemView, videos[holder.layoutPosition], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.batch_download_item, parent, false)
        val binding = BatchDownloadItemBinding.bind(view)
        return VideoViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return videos.size
    }

    /**
     * 视频列表点击事件
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, video: VideoFeed.Video, position: Int)
    }
}
