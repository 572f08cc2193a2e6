/*
 * Holds the views of the watermark screen: a title bar, a link input, a parse button, a poster
 * image, a video player and a save button. Each is looked up once by id under the given root when
 * the binding is built, then kept in a final field for the owning screen to read.
 */
package com.elrodex.youliao.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.youliao.R;
import com.elrodex.youliao.util.TitleUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Binding of layout activity_watermark, written by hand as the data-binding compiler would generate it.
 */
public class ActivityWatermarkBinding extends ViewDataBinding {
    public final TitleUtil titleBar;
    public final EditText linkInput;
    public final View parseButton;
    public final ImageView poster;
    public final StandardGSYVideoPlayer videoPlayer;
    public final View saveButton;

    /**
     * Lookups happen only here. A view whose id is absent from the inflated layout leaves its
     * field null for the binding's whole life, so callers must check before use.
     */
    public ActivityWatermarkBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        titleBar = root.findViewById(R.id.title_bar);
        linkInput = root.findViewById(R.id.link_input);
        parseButton = root.findViewById(R.id.parse_button);
        poster = root.findViewById(R.id.poster);
        videoPlayer = root.findViewById(R.id.video_player);
        saveButton = root.findViewById(R.id.save_button);
    }
}
