/*
 * Robolectric tests of MD5ModifyActivity reach it in two ways: through the main screen's third tab
 * and its fifth entry, which gives no path, and by launching it with EXTRA_VIDEO_PATH. A picked
 * video is faked as a media store row whose file holds known bytes, and receiveResult hands its
 * URI back to the screen. The assertions compare the digest the screen shows with one computed
 * here, before and after the modify step. Other cases cover a write that cannot succeed and a
 * picked item with no file path.
 */
package com.elrodex.youliao.ui.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.elrodex.youliao.AppStart;
import com.elrodex.youliao.R;
import com.elrodex.youliao.ServerRule;
import com.elrodex.youliao.ui.home.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;

/** The MD5 screen as the Java main screen's watermark tab opens it (an empty path), and with a path in its intent. */
@RunWith(RobolectricTestRunner.class)
public class MD5ModifyActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Robolectric's application, whose content resolver and files directory the tests write into.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * BigInteger(1, digest) reads the 16 bytes as a positive number, and %032x pads it back to 32
     * hex digits; a digest starting with byte 0x0f prints as "0f…" and not "f…".
     */
    private static String md5(File file) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()));
        return String.format("%032x", new BigInteger(1, digest));
    }

    /**
     * Set by galleryVideo; the URI handed back as the picker's result data.
     */
    private Uri picked;

    /** A video in the media store, as the picker hands it back: its row's file holds the given bytes. */
    private File galleryVideo(String bytes) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, "clip.mp4");
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        // The inserted row gets a DATA column with a file path, which is read back so the bytes
        // can be written to that file.
        picked = app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        String[] data = {MediaStore.Video.Media.DATA};
        try (Cursor row = app.getContentResolver().query(picked, data, null, null, null)) {
            row.moveToFirst();
            File video = new File(row.getString(0));
            // The parent folder may not exist yet, and Files.write does not create folders.
            video.getParentFile().mkdirs();
            Files.write(video.toPath(), bytes.getBytes());
            return video;
        }
    }

    private static void click(View view) {
        view.performClick();
        // Idling after the click lets work the click posted run before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPickedVideoShowsItsMd5AndModifyAppendsOneByte() throws Exception {
        AppStart.loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 2 and entry position 4 are what lead to the MD5 screen, so reordering tabs or
        // entries breaks this path.
        main.homeTab.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView entries = main.watermarkFragment.requireView().findViewById(R.id.rv_entries);
        entries.findViewHolderForAdapterPosition(4).itemView.performClick();
        MD5ModifyActivity screen = AppStart.next(MD5ModifyActivity.class);
        assertEquals("MD5修改", screen.mTitle.getText().toString());
        assertEquals("选取需要修改MD5的视频", screen.modifyAction.getText().toString());
        // StatConfig answers the built-in default, whose tutorial is switched off.
        assertEquals(View.GONE, screen.tutorialGroup.getVisibility());

        click(screen.modifyAction);
        // The recorded intent keeps its request code, which receiveResult needs to route the
        // result back to onActivityResult.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File video = galleryVideo("not really a video");
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(View.VISIBLE, screen.md5ModifyGroup.getVisibility());
        assertEquals(View.GONE, screen.modifyAddGroup.getVisibility());
        String before = md5(video);
        assertEquals(before, screen.mMd5Origin.getText().toString());

        click(screen.modifyAction);
        // "not really a video" is 18 bytes, and one appended byte makes 19.
        assertEquals(19, video.length());
        assertEquals("MD5修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(md5(video), screen.mMd5New.getText().toString());
        // The digest shown as new must match the changed file and differ from the one before.
        assertTrue(!before.equals(md5(video)));

        click(screen.findViewById(R.id.page_back));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aPathFromTheIntentThatCannotBeWrittenShowsTheFailureToast() throws Exception {
        // A real four-byte file in the app's files folder, so the digest shown at launch can be
        // checked.
        File video = new File(app.getFilesDir(), "kept.mp4");
        Files.write(video.toPath(), "kept".getBytes());
        Intent launch = new Intent(app, MD5ModifyActivity.class).putExtra("EXTRA_VIDEO_PATH", video.getPath());
        MD5ModifyActivity screen = Robolectric.buildActivity(MD5ModifyActivity.class, launch).setup().get();
        assertEquals(md5(video), screen.mMd5Origin.getText().toString());
        // Launched with a path, the button offers to modify at once rather than to pick a video.
        assertEquals("修改MD5并保存", screen.modifyAction.getText().toString());
        assertEquals(View.GONE, screen.modifyAddGroup.getVisibility());

        // The file turns into a folder: the append cannot open it.
        assertTrue(video.delete() && video.mkdir());
        click(screen.modifyAction);
        assertEquals("保存失败，请重试。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anItemWithoutAFilePathLeavesTheScreenAsItWas() {
        // Built with no extras, the screen starts as if from the tab, without a path.
        MD5ModifyActivity screen = Robolectric.buildActivity(MD5ModifyActivity.class).setup().get();
        click(screen.modifyAction);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // An unknown authority has no media row and no file path, so the screen keeps its add
        // group visible.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.example.files/clip.mp4")));
        assertEquals(View.VISIBLE, screen.modifyAddGroup.getVisibility());
    }
}
