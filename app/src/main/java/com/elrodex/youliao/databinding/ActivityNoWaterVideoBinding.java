/*
 * Holds the video playback screen's player and download button, each found once by id in the
 * constructor's root.
 */
package com.elrodex.youliao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.youliao.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Binding of layout activity_no_water_video, written by hand as the data-binding compiler would generate it.
 */
public class ActivityNoWaterVideoBinding extends ViewDataBinding {
    /**
     * Only the reference is held here; setting up, playing and releasing the player stay with the
     * screen that uses this binding.
     */
    public final StandardGSYVideoPlayer videoPlayer;
    public final TextView downloadButton;

    public ActivityNoWaterVideoBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        videoPlayer = root.findViewById(R.id.video_player);
        downloadButton = root.findViewById(R.id.download_button);
    }
}
