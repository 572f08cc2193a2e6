/*
 * Lets the user pick a local video, plays it in a looping rounded player, and appends one random
 * uppercase letter byte to the end of the file, showing the value AnalyticsTracker.getFileMd5
 * gives before and after. The path comes from the launch extra or from the media picker result
 * with request code 255. Either route sets videoPath, and the modify tap then writes to that file
 * in place. Pause and resume keep the player in step with the activity, and a tutorial link
 * appears only when its config sets enable.
 */
package com.elrodex.youliao.ui.misc;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Outline;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrodex.youliao.R;
import com.elrodex.youliao.watermark.WebPageActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ipm.nowm.api.bean.TutorialConfigBean;
import com.ipm.nowm.base.BaseNormalActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.stat.StatConfig;

import app.shared.tools.stats.AnalyticsTracker;
import app.core.base.config.AppConfig;
import app.core.base.global.AppGlobals;
import app.widget.toast.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class MD5ModifyActivity extends BaseNormalActivity {

    /**
     * Pool for the appended byte. RandomAccessFile.write(int) keeps only the low 8 bits of the
     * chosen char, so each pick adds exactly one ASCII byte; for example, index 2 gives 'C', which
     * is byte 67.
     */
    public static char[] UPPER_ALPHABET = new char[]{
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
            'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'
    };
    @BindView(R.id.tv_title)
    public AppCompatTextView mTitle;
    @BindView(R.id.video_player)
    public StandardGSYVideoPlayer mVideoPlayer;
    @BindView(R.id.hidden_group)
    public ViewGroup md5ModifyGroup;

    @BindView(R.id.tutorial)
    public ViewGroup tutorialGroup;
    @BindView(R.id.tutorial_title)
    public AppCompatTextView tutorialTitle;

    @BindView(R.id.md5_origin)
    public AppCompatTextView mMd5Origin;
    @BindView(R.id.md5_new)
    public AppCompatTextView mMd5New;
    @BindView(R.id.modify_action)
    public AppCompatTextView modifyAction;
    @BindView(R.id.modify_group)
    public ViewGroup modifyAddGroup;

    /**
     * Path of the current video. A null or empty value means no video has been chosen, so the
     * modify tap opens the picker instead of writing.
     */
    public String videoPath;
    /**
     * Player position captured in onPause. onResume treats a value above 0 as interrupted playback
     * and resumes it rather than restarting.
     */
    public long savedPosition = 0;

    /**
     * Clips a view to a rounded rectangle over its own bounds, so the player's corners are cut
     * once clip-to-outline is on.
     */
    public class RoundRectOutlineProvider extends ViewOutlineProvider {

        public float radius;

        public RoundRectOutlineProvider(float radius) {
            this.radius = radius;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            // The outline uses local coordinates from 0,0 to the view's size; for example, a
            // 1080x600 player gets corners of radius 30 px from initViews.
            Rect selfRect = new Rect(0, 0, view.getWidth(), view.getHeight());
            outline.setRoundRect(selfRect, radius);
        }

    }

    /**
     * 启动
     */
    public static void launch(Context context, String videoPath) {
        // A null context cannot start an activity, so the launch is skipped without any error.
        if(context == null) {
            return;
        }
        Intent intent = new Intent(context, MD5ModifyActivity.class);
        // This key must match the one read in initIntentData. A null path is passed along
        // unchanged and leaves initViews in the pick state.
        intent.putExtra("EXTRA_VIDEO_PATH", videoPath);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String filePath = "";
        // 255 matches the request code used when opening the picker. A cancelled pick leaves
        // filePath empty.
        if (requestCode == 255 && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            // Asks the media store for the file-path column of the picked item, so the item can be
            // opened as a File. An item with no cursor, row or path there leaves filePath empty.
            String[] projection = {SelectType.video.data};
            try (Cursor cursor = getContentResolver().query(uri, projection, null, null, null)) {
                int column = cursor == null ? -1 : cursor.getColumnIndex(projection[0]);
                if (column != -1 && cursor.moveToFirst() && !cursor.isNull(column)) {
                    filePath = cursor.getString(column);
                }
            }
        }
        // On success the picked file replaces videoPath and starts playing. Its starting value is
        // shown, the previous result is cleared, and the add-video group gives way to the modify
        // group.
        if (!"".equals(filePath)) {
            Log.i(TAG, String.format("The selected file is %s", filePath));
            videoPath = filePath;
            mVideoPlayer.setUp(filePath, true, "");
            mVideoPlayer.startPlayLogic();
            File file = new File(videoPath);
            String beforeMd5 =  AnalyticsTracker.getFileMd5(file);
            mMd5Origin.setText(String.format("%s", beforeMd5));
            mMd5New.setText("");
            modifyAction.setText("修改MD5并保存");
            md5ModifyGroup.setVisibility(View.VISIBLE);
            modifyAddGroup.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player held by GSYVideoManager, so playback does not outlive the screen.
        GSYVideoManager.releaseAllVideos();

    }

    @Override
    public void onPause() {
        super.onPause();

        Log.i(TAG, "onPause");

        mVideoPlayer.onVideoPause();
        // The position is read after pausing, so it is where playback stopped. A pause at position
        // 0 stores 0, which makes onResume restart rather than resume.
        savedPosition = mVideoPlayer.getGSYVideoManager().getCurrentPosition();
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.i(TAG, "onResume");

       // 判断是否生命周期问题导致页面遍型,生命周期队导致,就直接播放
        if (savedPosition > 0) {
            mVideoPlayer.onVideoResume(false);
        } else {
            // 刚进来, 还没开始播放,就开始播放
            mVideoPlayer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mVideoPlayer.startPlayLogic();
                }
            }, 200);
        }
    }

    @OnClick({R.id.video_pick, R.id.modify_action, R.id.modify_group})
    public void onUserAction(View view) {

                    // 添加选取视频
            if (view.getId() == R.id.video_pick) {
                Intent intent = new Intent(Intent.ACTION_PICK, SelectType.video.externalContentUri);
                startActivityForResult(intent, 255);

            } else if (view.getId() == R.id.modify_action || view.getId() == R.id.modify_group) {
                // The event is logged on every tap, whether the tap ends up opening the picker or
                // writing the file.
                AnalyticsTracker.onEvent(this, "MODIFY_MD5");
                // With no video yet, the same tap opens the video picker with request code 255,
                // which onActivityResult handles.
                if (TextUtils.isEmpty(videoPath)) {
                    Intent intent = new Intent(Intent.ACTION_PICK, SelectType.video.externalContentUri);
                    startActivityForResult(intent, 255);
                } else {
                    File file = new File(videoPath);
                    long size = file.length();
                    Log.i(TAG, "Before modify " + size);

                    // The starting value is recomputed here rather than reused, because an earlier
                    // tap may already have changed the file.
                    String beforeMd5 = AnalyticsTracker.getFileMd5(file);
                    mMd5Origin.setText(String.format("%s", beforeMd5));
                    //在文件末尾写字符
                    try (RandomAccessFile fileAccess = new RandomAccessFile(videoPath, "rw")) {
                        long length = fileAccess.length();

                        // Seeking to the current length places the write at the end, so existing
                        // bytes are untouched and the file grows by one byte, for example from
                        // 1000 to 1001.
                        fileAccess.seek(length);
                        // nextInt(26) yields 0 to 25, so any letter from A to Z may be added.
                        // Repeated taps keep appending, one byte per tap.
                        fileAccess.write(UPPER_ALPHABET[AppGlobals.random.nextInt(UPPER_ALPHABET.length)]);
                        ToastUtil.show("MD5修改成功");
                    } catch (IOException e) {
                        // When the write fails the user is told to retry, and the value computed
                        // below still reflects the file as it is on disk.
                        ToastUtil.show("保存失败，请重试。");
                        e.printStackTrace();
                    }
                    Log.i(TAG, "After modify " + file.length());

                    // This runs after try-with-resources has closed the file, so the appended byte
                    // is included.
                    String afterMd5 = AnalyticsTracker.getFileMd5(file);
                    mMd5New.setText(String.format("%s", afterMd5));

                }
            }
    }

    @Override
    public void initViews() {

        super.initViews();
        mTitle.setText("MD5修改");
        // Rounded clipping with a radius of 30 pixels. setClipToOutline is what makes this outline
        // actually cut the drawn player.
        mVideoPlayer.setOutlineProvider(new RoundRectOutlineProvider(30));
        mVideoPlayer.setClipToOutline(true);
        mVideoPlayer.setLooping(true);

        // 添加选取视频按钮,我点击修改 如果视频文件为空的话,需要调入到选取视频
        if (!TextUtils.isEmpty(videoPath)) {
            mVideoPlayer.setUp(videoPath, true, "");
            mVideoPlayer.setLooping(true);

            mVideoPlayer.startPlayLogic();

            File file = new File(videoPath);
            String beforeMd5 = AnalyticsTracker.getFileMd5(file);
            mMd5Origin.setText(String.format("%s", beforeMd5));
            mMd5New.setText("");
            modifyAction.setText("修改MD5并保存");

            modifyAddGroup.setVisibility(View.GONE);
        } else {
            modifyAction.setText("选取需要修改MD5的视频");
            modifyAddGroup.setVisibility(View.VISIBLE);
        }

        // 拿到教程配置
        String configValue = StatConfig.getCustomProperty(
                AppConfig.Keys.MD5_TUTORIAL,
                "{\"title\":\"什么是MD5，修改MD5的好处\"," +
                        "\"url\":\"http://static.app.example/question/question10.html\"," +
                        "\"enable\":false}"
        );
        // The default config has enable set to false, so without a remote value the tutorial group
        // keeps its layout visibility. A null parse result is skipped as well.
        TutorialConfigBean tutorialConfig = new Gson().fromJson(configValue,
                new TypeToken<TutorialConfigBean>() {}.getType());
        if (tutorialConfig != null && tutorialConfig.enable) {
            tutorialGroup.setVisibility(View.VISIBLE);
            tutorialTitle.setText(tutorialConfig.title);
            tutorialTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the configured url in WebPageActivity. tutorialConfig is never
                    // reassigned, which lets this listener capture it.
                    WebPageActivity.start(MD5ModifyActivity.this, tutorialConfig.url);
                }
            });
        }
    }

    @Override
    public void initIntentData(Bundle bundle) {
        // The bundle argument is unused. The path is read from the activity's own intent, under
        // the key that launch writes.
        videoPath = getIntent().getStringExtra("EXTRA_VIDEO_PATH");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_md5_modify;
    }


    /**
     * Pairs each media kind's external content uri with its file-path column name. The picker and
     * the query in onActivityResult both use the video entry, so the returned uri matches the
     * queried column.
     */
    public enum SelectType {
        audio(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.DATA),
        video(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA),
        image(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA);

        public Uri   externalContentUri;
        public String data;

        SelectType(Uri externalContentUri, String data) {
            this.externalContentUri = externalContentUri;
            this.data = data;
        }
    }


}
