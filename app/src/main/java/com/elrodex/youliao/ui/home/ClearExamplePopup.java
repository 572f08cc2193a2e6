/*
 * Shows a full-screen dialog that steps through three examples: an image of supported platforms, a
 * looping video before processing, and a looping video after it. The static stepIndex holds the
 * current step. The action and back buttons move it within 0 to 2 and then call updateStep, which
 * shows or hides views and loads the matching raw video. Playback starts when the VideoView
 * reports it is prepared and restarts on completion. Showing, next, back and close are each
 * reported to AnalyticsTracker.
 */
package com.elrodex.youliao.ui.home;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrodex.youliao.R;

import app.shared.tools.stats.AnalyticsTracker;

public class ClearExamplePopup extends AppCompatDialog {
    /**
     * Static, so the step carries across instances: a popup created later in the same process
     * opens wherever the last one stopped unless the field is reset. Valid values are 0, 1 and 2.
     */
    public static int stepIndex = 0;

    @BindView(R.id.title)
    public AppCompatTextView title;
    @BindView(R.id.action)
    public AppCompatTextView action;
    @BindView(R.id.platforms)
    public AppCompatImageView platforms;
    @BindView(R.id.video_player)
    public VideoView videoPlayer;
    @BindView(R.id.example_back)
    public AppCompatTextView exampleBack;

    protected ClearExamplePopup(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clear_example_popup);

        AnalyticsTracker.onEvent(getContext(), "CLEAR_EXAMPLE_POPUP_SHOW");

        // Must come after setContentView, because binding looks up the views that call just
        // inflated.
        ButterKnife.bind(this);

        // Copies the current window attributes and overrides only size and gravity, so the dialog
        // covers the whole display. On a 1080 by 2340 pixel screen the window becomes 1080 by
        // 2340.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        Context context = getContext();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        params.width = dm.widthPixels;
        params.height = dm.heightPixels;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);

        // setVideoURI prepares the clip asynchronously, so playback is started here rather than in
        // updateStep.
        videoPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoPlayer.start();
            }
        });

        // Starting again on completion loops the clip until the step changes or the dialog closes.
        videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoPlayer.start();
            }
        });
    }

    /**
     * Applies the views for the current stepIndex. Any value other than 0, 1 or 2 matches no case
     * and leaves the views unchanged.
     */
    public final void updateStep() {
        switch (stepIndex) {
            case 0:
                title.setText("支持以下平台无痕去水印");
                videoPlayer.setVisibility(View.GONE);
                platforms.setVisibility(View.VISIBLE);
                exampleBack.setVisibility(View.GONE);
                break;
            case 1:
                try {
                    exampleBack.setVisibility(View.VISIBLE);
                    title.setText("原视频去水印前");
                    platforms.setVisibility(View.GONE);
                    videoPlayer.setVisibility(View.VISIBLE);
                    // Builds an android.resource URI from the package name and raw resource id,
                    // which VideoView resolves to the bundled clip.
                    videoPlayer.setVideoURI(Uri.parse("android.resource://" + getContext().getPackageName() + "/" + R.raw.clear_example_before));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    exampleBack.setVisibility(View.VISIBLE);
                    title.setText("无痕去水印成功");
                    platforms.setVisibility(View.GONE);
                    videoPlayer.setVisibility(View.VISIBLE);
                    action.setText("我也试试");
                    videoPlayer.setVideoURI(Uri.parse("android.resource://" + getContext().getPackageName() + "/" + R.raw.clear_example_after));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @OnClick({R.id.action, R.id.close, R.id.example_back})
    public void onUserAction(View view) {
        // Routes by the clicked view's id, because the binding sends all three buttons here. At
        // step 1, tapping action raises stepIndex to 2 and loads the after clip. Tapping back at
        // step 0 keeps it at 0 and reapplies step 0.
        if (view.getId() == R.id.close) {
            AnalyticsTracker.onEvent(getContext(), "CLEAR_EXAMPLE_POPUP_CLOSE");
            dismiss();
        } else if (view.getId() == R.id.action) {
            AnalyticsTracker.onEvent(getContext(), "CLEAR_EXAMPLE_POPUP_NEXT");
            // Keeps the index at 2 or below, so repeated taps on the last step stay on step 2.
            if (stepIndex < 2) {
                stepIndex++;
            }
            updateStep();
        } else if (view.getId() == R.id.example_back) {
            AnalyticsTracker.onEvent(getContext(), "CLEAR_EXAMPLE_POPUP_BACK");
            if (stepIndex > 0) {
                stepIndex--;
            }
            updateStep();
        }
    }
}
