// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

/**
 * The one playback manager: knows the player that plays now (the last one started).
 */
public class GSYVideoManager implements GSYVideoViewBridge {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private StandardGSYVideoPlayer current;

    private GSYVideoManager() {
    }

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /**
     * Releases the video that plays now.
     */
    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = INSTANCE.current;
        if (player != null) {
            player.release();
        }
    }

    @Override
    public long getCurrentPosition() {
        return current == null ? 0 : current.currentPosition();
    }

    /**
     * Makes {@code player} the one that plays now.
     */
    public void setCurrent(StandardGSYVideoPlayer player) {
        current = player;
    }

    /**
     * Forgets {@code player} if it is the one that plays now.
     */
    public void clearCurrent(StandardGSYVideoPlayer player) {
        if (current == player) {
            current = null;
        }
    }
}
