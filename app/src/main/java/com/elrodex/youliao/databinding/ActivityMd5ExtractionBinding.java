package com.elrodex.youliao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.youliao.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Binding of layout activity_md5_extraction, written by hand as the data-binding compiler would generate it.
 */
public class ActivityMd5ExtractionBinding extends ViewDataBinding {
    public final View selectVideo;
    public final View fixAfterMd5;
    public final TextView fixMd5;
    public final View courseMd5;
    public final View intoVideo;
    public final View showVideo;
    public final StandardGSYVideoPlayer videoPlayer;
    /** Shows variable md5Text; the variable takes the name, so the view has no public field. */
    private final TextView md5TextView;
    /** Shows variable afterMd5Text; the variable takes the name, so the view has no public field. */
    private final TextView afterMd5TextView;

    private String md5Text;
    private String afterMd5Text;

    public ActivityMd5ExtractionBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        selectVideo = root.findViewById(R.id.select_video);
        fixAfterMd5 = root.findViewById(R.id.fix_after_md5);
        fixMd5 = root.findViewById(R.id.fix_md5);
        courseMd5 = root.findViewById(R.id.course_md5);
        intoVideo = root.findViewById(R.id.into_video);
        showVideo = root.findViewById(R.id.show_video);
        videoPlayer = root.findViewById(R.id.video_player);
        md5TextView = root.findViewById(R.id.md5_text);
        afterMd5TextView = root.findViewById(R.id.after_md5_text);
    }

    public void setMd5Text(String md5Text) {
        this.md5Text = md5Text;
        md5TextView.setText(md5Text);
    }

    public String getMd5Text() {
        return md5Text;
    }

    public void setAfterMd5Text(String afterMd5Text) {
        this.afterMd5Text = afterMd5Text;
        afterMd5TextView.setText(afterMd5Text);
    }

    public String getAfterMd5Text() {
        return afterMd5Text;
    }
}
