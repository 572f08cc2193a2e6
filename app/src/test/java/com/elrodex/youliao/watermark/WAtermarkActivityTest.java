/*
 * Robolectric tests for link extraction. After a logged-in start, row 3 of the watermark tab opens
 * WAtermarkActivity, and link text is typed and parsed against the server behind ServerRule. A
 * known share link yields the title and a player URL under the server's files/ path. The save
 * button then writes a gallery file with the same bytes the server serves. An unknown link shows
 * the server's message and leaves getRequestData null, while text without a link shows no toast.
 */
package com.elrodex.youliao.watermark;

import static com.elrodex.youliao.watermark.WatermarkFragmentTest.settle;
import static com.elrodex.youliao.watermark.WatermarkFragmentTest.watermarkTab;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elrodex.youliao.Gallery;
import com.elrodex.youliao.AppStart;
import com.elrodex.youliao.ServerRule;
import com.elrodex.youliao.databinding.ActivityWatermarkBinding;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;

/** Link extraction from the watermark tab: a share link parsed, its video played and saved. */
@RunWith(RobolectricTestRunner.class)
public class WAtermarkActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private WAtermarkActivity screen;

    @Before
    public void openLinkExtraction() {
        AppStart.loggedIn();
        watermarkTab(AppStart.main()).getChildAt(3).performClick();
        screen = AppStart.next(WAtermarkActivity.class);
    }

    /**
     * Idling the main looper runs what the click queued there; answers from the server are waited
     * for separately with settle.
     */
    private void parse(String text) {
        screen.getViewDataBinding().linkInput.setText(text);
        screen.getViewDataBinding().parseButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sharedVideoIsShownAndSaved() throws Exception {
        ActivityWatermarkBinding binding = screen.getViewDataBinding();
        assertEquals("网页视频提取", binding.titleBar.titleContent.getText().toString());
        parse("海边日落 https://v.douyin.com/abc123/ 复制打开");
        settle(() -> screen.getRequestData() != null);
        assertEquals("海边日落延时摄影", screen.getRequestData().getTitle());
        // The player keeps its URL in a private field named url, read here by reflection.
        Field url = binding.videoPlayer.getClass().getDeclaredField("url");
        url.setAccessible(true);
        assertEquals(rule.server.baseUrl() + "files/share_abc123.mp4", url.get(binding.videoPlayer));

        Gallery.install();
        binding.saveButton.performClick();
        // Waits until the latest toast is no longer the in-progress text; the next assertion then
        // requires the success text.
        settle(() -> !"正在下载".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("下载成功,已保存到相册", ShadowToast.getTextOfLatestToast());
        File saved = Gallery.files.get(0);
        // The saved file must match, byte for byte, what the same URL returns when fetched again.
        assertArrayEquals(new URL(rule.server.baseUrl() + "files/share_abc123.mp4").openStream().readAllBytes(), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void unknownLinkShowsTheServerMessageAndNoLinkDoesNothing() {
        parse("https://v.douyin.com/nothing/");
        settle(() -> "暂不支持该链接".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(screen.getRequestData());
        // Reset clears the first toast, so the null check below sees only toasts from the
        // link-free text.
        ShadowToast.reset();
        parse("只有文字");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
