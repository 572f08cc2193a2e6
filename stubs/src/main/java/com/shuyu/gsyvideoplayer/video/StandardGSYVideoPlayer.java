// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.video), which no registry here serves.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

/**
 * The video player view. It decodes nothing: it keeps the url, the looping flag and the playback
 * state (idle, playing, paused), and counts the time played as the position.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PLAYING = 1;
    private static final int STATE_PAUSED = 2;

    private String url;
    private boolean looping;
    private int state = STATE_IDLE;
    /** Time played before the current run, in ms. */
    private long playedMs;
    /** When the current run started ({@link SystemClock#uptimeMillis()}), while playing. */
    private long runStartedAt;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the video to play, stopping the one before; {@code cacheWithPlay} and {@code title}
     * change nothing here.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        state = STATE_IDLE;
        playedMs = 0;
        return true;
    }

    /**
     * Plays the video from its start.
     */
    public void startPlayLogic() {
        playedMs = 0;
        runStartedAt = SystemClock.uptimeMillis();
        state = STATE_PLAYING;
        GSYVideoManager.instance().setCurrent(this);
    }

    /**
     * Pauses the video if it plays.
     */
    public void onVideoPause() {
        if (state == STATE_PLAYING) {
            playedMs += SystemClock.uptimeMillis() - runStartedAt;
            state = STATE_PAUSED;
        }
    }

    /**
     * Resumes a paused video where it stopped.
     */
    public void onVideoResume() {
        onVideoResume(true);
    }

    /**
     * Resumes a paused video; with {@code seek} false it goes on from the paused frame as well, as
     * nothing is decoded here.
     */
    public void onVideoResume(boolean seek) {
        if (state == STATE_PAUSED) {
            runStartedAt = SystemClock.uptimeMillis();
            state = STATE_PLAYING;
            GSYVideoManager.instance().setCurrent(this);
        }
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /**
     * Stops the video and lets it go.
     */
    public void release() {
        state = STATE_IDLE;
        playedMs = 0;
        GSYVideoManager.instance().clearCurrent(this);
    }

    public GSYVideoViewBridge getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /**
     * Time played so far, in ms.
     */
    public long currentPosition() {
        if (state == STATE_PLAYING) {
            return playedMs + SystemClock.uptimeMillis() - runStartedAt;
        }
        return playedMs;
    }
}
