/*
 * Robolectric tests for the MD5 screen. A 10,000-byte file in the app's cache directory is set as
 * the gallery's pick, the screen is built, and each button tap is answered with a picked-video
 * result. With vipGrade 1, the select button opens the gallery with no rewarded ad logged, and the
 * shown MD5 matches one computed here. The fix button then grows the file by one byte and shows
 * its new MD5. If a directory replaces the file, the failure toast appears; without vipGrade set,
 * the fix button shows the ad before the gallery opens.
 */
package com.elrodex.youliao.watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.elrodex.youliao.Gallery;
import com.elrodex.youliao.databinding.ActivityMd5ExtractionBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;

import app.ui.SpUtils;

/** MD5 change: a real video file picked from the gallery, its MD5 read before and after the change. */
@RunWith(RobolectricTestRunner.class)
public class MD5ExtractionActivityTest {
    private File video;
    private MD5ExtractionActivity screen;
    private ActivityMd5ExtractionBinding binding;

    @Before
    public void openWithAVideoInTheGallery() throws Exception {
        video = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "clip.mp4");
        // The 25 ASCII characters repeated 400 times give a 10,000-byte file, so the length check
        // after the change expects 10,001.
        Files.write(video.toPath(), "....ftypmp42 a short clip".repeat(400).getBytes());
        // The path is set before Gallery.install and before the activity is built; the MD5 the
        // screen shows is compared with this file's own digest.
        Gallery.picked = video.getPath();
        Gallery.install();
        screen = Robolectric.buildActivity(MD5ExtractionActivity.class).setup().get();
        binding = screen.getViewDataBinding();
    }

    private static String md5(File file) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()));
        // Signum 1 reads the 16 digest bytes as a non-negative number, and %032x pads it back to
        // 32 hex digits: a digest starting with byte 0x00 would otherwise print only 30.
        return String.format("%032x", new BigInteger(1, digest));
    }

    /** Taps the button and, if the gallery opens, picks the video there. */
    private void pick(View button) {
        button.performClick();
        // Takes the intent the click started for a result; a click that started none leaves picker
        // null and the test fails on the next line.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        // Answers that same intent with RESULT_OK and a media content URI; Robolectric hands it to
        // the screen under the request code the screen used.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/video/media/7")));
    }

    private static boolean adShown() {
        // True once any message logged under this tag starts with the shown text; ShadowLog holds
        // the logs of the current test.
        return ShadowLog.getLogsForTag("TTAdSdk").stream().anyMatch(log -> log.msg.startsWith("reward video shown"));
    }

    @Test
    public void vipPicksAtOnceAndModifyChangesTheFile() throws Exception {
        SpUtils.Companion.instance().put("vipGrade", Integer.valueOf(1));
        pick(binding.selectVideo);
        // Holding vipGrade 1 means the pick happens without the rewarded ad.
        assertEquals(false, adShown());
        String before = md5(video);
        assertEquals(before, binding.getMd5Text());
        assertEquals("修改MD5并保存", binding.fixMd5.getText().toString());
        assertEquals(View.VISIBLE, binding.videoPlayer.getVisibility());

        long size = video.length();
        binding.fixMd5.performClick();
        // The change must grow the file by exactly one byte: 10,000 becomes 10,001, and the digest
        // must differ.
        assertEquals(size + 1, video.length());
        assertNotEquals(before, md5(video));
        assertEquals(md5(video), binding.getAfterMd5Text());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFileThatCannotBeWrittenIsNotReportedModified() throws Exception {
        SpUtils.Companion.instance().put("vipGrade", Integer.valueOf(1));
        pick(binding.selectVideo);
        // A directory now stands at the video's path, so the screen cannot write there; the
        // failure toast is expected and the after-MD5 stays null.
        Files.delete(video.toPath());
        Files.createDirectory(video.toPath());
        binding.fixMd5.performClick();
        assertEquals("修改失败", ShadowToast.getTextOfLatestToast());
        assertNull(binding.getAfterMd5Text());
    }

    @Test
    public void othersWatchTheRewardedAdBeforeTheGalleryOpens() throws Exception {
        // Without vipGrade, the fix button also leads to the gallery, and pick still requires an
        // ACTION_PICK intent after the ad.
        pick(binding.fixMd5);
        assertEquals(true, adShown());
        assertEquals(md5(video), binding.getMd5Text());
    }
}
