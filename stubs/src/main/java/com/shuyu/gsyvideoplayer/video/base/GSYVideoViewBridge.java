// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.video.base), which no registry here serves.
package com.shuyu.gsyvideoplayer.video.base;

/**
 * What a player view asks of the playback manager.
 */
public interface GSYVideoViewBridge {
    /**
     * Position of the current video, in ms.
     */
    long getCurrentPosition();
}
