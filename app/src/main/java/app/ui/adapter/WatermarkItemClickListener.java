/*
 * Click handler for a video row: when the adapter has a listener, it passes the clicked view, the
 * video found at the holder's current layout position, and the position captured at bind time.
 */
package app.ui.adapter;

import android.view.View;

import app.model2.VideoFeed;

public final class WatermarkItemClickListener implements View.OnClickListener {
    public final VideoAdapter owner;
    public final VideoAdapter.VideoViewHolder holder;
    public final int position;

    public WatermarkItemClickListener(VideoAdapter owner, VideoAdapter.VideoViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        VideoAdapter.OnItemClickListener listener = this.owner.getListener();
        // Without a listener the click does nothing and the video list is not read.
        if (listener != null) {
            // The item is taken at the holder's current layout position, not the bound one.
            VideoFeed.Video item = this.owner.getVideos().get(this.holder.getLayoutPosition());
            // The index passed on is the bind-time one, so it can differ from the index used to
            // pick the item.
            listener.onItemClick(view, item, this.position);
        }
    }
}
