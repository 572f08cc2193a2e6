/*
 * Drives the parse screen through the app under Robolectric. The open helper types text into the
 * home tab's search bar, clicks search and takes the SearActivity that the click started; parsed
 * then waits until that activity holds the request data answered by the ServerRule server. Each
 * test then switches among the result's tabs and checks posters, ticked images and the video
 * landing in Gallery.files, or text landing on the clipboard. Whether an action went through the
 * reward-ad gate is read from the activity's private mTTRewardVideoAd field. Ad loading is
 * switched off through the static TTAdNative.rewardVideoFill flag.
 */
package com.elrodex.youliao.home;

import static com.elrodex.youliao.ServerRule.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.elrodex.youliao.Gallery;
import com.elrodex.youliao.AppStart;
import com.elrodex.youliao.R;
import com.elrodex.youliao.ServerRule;
import com.elrodex.youliao.databinding.ActivitySearBinding;
import com.elrodex.youliao.databinding.FragmentHomeBinding;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import app.ui.SpUtils;

/** The parse screen, opened from the home tab's search bar with a share link of the server's data. */
@RunWith(RobolectricTestRunner.class)
public class SearActivityTest {
    /**
     * The link is pasted inside other words, and parsed asserts the search bar ends up holding
     * exactly this link, so the screen must pull the URL out of the surrounding text.
     */
    private static final String LINK = "https://v.douyin.com/abc123/";

    @Rule
    public ServerRule rule = new ServerRule();

    private SearActivity sear;
    private ActivitySearBinding b;

    @Before
    public void setUp() {
        // Called before each test; the saving tests then read the files collected in
        // Gallery.files, starting at index 0.
        Gallery.install();
    }

    /** Pastes text into the home search bar and opens the parse screen it starts. */
    private void open(String text) throws Exception {
        FragmentHomeBinding home = HomeFragmentTest.home(AppStart.main()).getViewDataBinding();
        // Runs the main looper's pending and delayed tasks for a second, so the home tab has
        // settled before text is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.searchBar.getEt().setText(text);
        home.searchBar.findViewById(R.id.search_btn).performClick();
        // The activity started by the search click; sear and b are set here, so open must run
        // before any helper below that reads them.
        sear = AppStart.next(SearActivity.class);
        b = sear.getViewDataBinding();
    }

    private void parsed() throws Exception {
        open("复制打开 " + LINK + " 看视频");
        // getRequestData stays null until the server's answer arrives, so polling for non-null
        // waits for the parse.
        await(() -> sear.getRequestData() != null);
        assertEquals(LINK, b.searchBar.getEt().getText().toString());
    }

    /**
     * Positions used by the tests are 1 for the image grid, 2 for the video and 3 for the text;
     * idle lets the switch's posted work run.
     */
    private void tab(int position) {
        b.tabRecycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean adShown() throws Exception {
        // A non-null reward ad field is taken as proof the action went through the ad gate; when
        // no ad fills, it stays null.
        Field ad = SearActivity.class.getDeclaredField("mTTRewardVideoAd");
        ad.setAccessible(true);
        return ad.get(sear) != null;
    }

    private static byte[] served(String url) throws Exception {
        // Fetches the same URL the app downloaded from, so saved bytes can be compared with what
        // the server serves.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private String clipboard() {
        ClipboardManager cm = (ClipboardManager) sear.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip; it throws if nothing was ever copied.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void posterIsSavedAfterTheRewardAd() throws Exception {
        parsed();
        assertEquals(View.VISIBLE, b.posterLayout.getVisibility());
        assertEquals(4, b.tabRecycler.getAdapter().getItemCount());
        b.posterImage.performClick();
        assertTrue(adShown());
        await(() -> ShadowToast.showedToast("图片已保存到相册"));
        // The poster is the only file saved, placed in a directory named Pictures, and its bytes
        // must equal the served poster.
        assertEquals(1, Gallery.files.size());
        assertEquals("Pictures", Gallery.files.get(0).getParentFile().getName());
        assertArrayEquals(served(sear.getRequestData().getPoster()), Files.readAllBytes(Gallery.files.get(0).toPath()));
    }

    @Test
    public void aRewardAdThatFailsToLoadRunsNothingAndSaysSo() throws Exception {
        parsed();
        // The flag is static and shared by all tests, so it is restored in finally even if the
        // click throws.
        TTAdNative.rewardVideoFill = false;
        try {
            b.posterImage.performClick();
        } finally {
            TTAdNative.rewardVideoFill = true;
        }
        assertFalse(adShown());
        // With no ad filled, the failure toast is the latest toast and nothing is saved or shown.
        assertEquals("广告加载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vipSavesTheTickedImagesWithoutAnAd() throws Exception {
        // A stored vipGrade of 1 marks the user as a member, and the save below then skips the ad
        // gate.
        SpUtils.Companion.instance().put("vipGrade", Integer.valueOf(1));
        parsed();
        tab(1);
        assertEquals(View.VISIBLE, b.imageLayout.getVisibility());
        RecyclerView grid = b.imageRecycler;
        assertEquals(4, grid.getAdapter().getItemCount());
        // Ticks images 0 and 2 of the four; only those two must be saved.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        b.makeVideoButton.performClick();
        assertFalse(adShown());
        List<String> posters = sear.getRequestData().getPosters();
        // Byte arrays compare by identity, so both sides become strings; a set is used because the
        // two files may be saved in either order.
        Set<String> ticked = Set.of(text(served(posters.get(0))), text(served(posters.get(2))));
        await(() -> ticked.equals(saved()));
    }

    private static String text(byte[] bytes) {
        // ISO-8859-1 maps each byte to exactly one char, so different byte contents always give
        // different strings.
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }

    /** The gallery's files, as text of their bytes. */
    private Set<String> saved() {
        Set<String> saved = new HashSet<>();
        // If a file cannot be read yet, an empty set is returned; it never equals the ticked set,
        // so the caller's await keeps polling.
        try {
            for (File f : Gallery.files) saved.add(text(Files.readAllBytes(f.toPath())));
        } catch (java.io.IOException e) {
            return Set.of();
        }
        return saved;
    }

    @Test
    public void selectAllToggles() throws Exception {
        parsed();
        tab(1);
        RecyclerView grid = b.imageRecycler;
        b.selectAllText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One tap on select-all ticks all four images and switches the label to the select-none
        // text.
        assertEquals("全不选", b.selectAllText.getText().toString());
        for (int i = 0; i < 4; i++) assertTrue(sear.getImageList().get(i).getSelect());
        // Unticking one and ticking it back: all are ticked again.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Unticking a single image switches the label back to select-all; ticking it again
        // restores select-none.
        assertEquals("全选", b.selectAllText.getText().toString());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("全不选", b.selectAllText.getText().toString());
        b.selectAllText.performClick();
        assertEquals("全选", b.selectAllText.getText().toString());
        for (int i = 0; i < 4; i++) assertFalse(sear.getImageList().get(i).getSelect());
    }

    @Test
    public void videoTabPlaysAndDownloadsTheVideo() throws Exception {
        parsed();
        tab(2);
        assertEquals(View.VISIBLE, b.videoPlayer.getVisibility());
        assertEquals("海边日落延时摄影", b.videoTitle.getText().toString());
        // Advancing the clock a second lets the player run, so a position above zero shows
        // playback has started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(b.videoPlayer.currentPosition() > 0);
        b.downloadVideoButton.performClick();
        assertTrue(adShown());
        await(() -> ShadowToast.showedToast("下载成功,已保存到相册"));
        File video = Gallery.files.get(0);
        // The video goes into a directory named Movies, not Pictures, with the served video's
        // exact bytes.
        assertEquals("Movies", video.getParentFile().getName());
        assertArrayEquals(served(sear.getRequestData().getVideoUrl()), Files.readAllBytes(video.toPath()));
    }

    @Test
    public void copyTextAndLinkWithTheGate() throws Exception {
        parsed();
        tab(3);
        assertEquals("海边日落延时摄影", b.titleText.getText().toString());
        // Copying the text is not gated, so no ad appears; the title button is gated and copies
        // the video URL rather than the title.
        b.copyTextButton.performClick();
        assertEquals("海边日落延时摄影", clipboard());
        assertFalse(adShown());
        b.copyTitleButton.performClick();
        assertTrue(adShown());
        assertEquals(sear.getRequestData().getVideoUrl(), clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unsupportedOrUnknownLinksShowTheirMessage() throws Exception {
        open("https://www.example.com/v/1");
        // An unsupported link shows its message and clears the search bar instead of parsing.
        assertEquals("本链接支持无水印提取，请使用网页视频提取功能", ShadowToast.getTextOfLatestToast());
        assertEquals("", b.searchBar.getEt().getText().toString());

        // The clock is moved a second before each further search on the same screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        b.searchBar.getEt().setText("https://v.kuaishou.com/s/nothing");
        b.searchBar.findViewById(R.id.search_btn).performClick();
        // A link the server does not know gives its own toast, and the request data stays null.
        await(() -> ShadowToast.showedToast("暂不支持该链接"));
        assertNull(sear.getRequestData());
        // with no result the poster tap does nothing
        b.posterImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(adShown());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A known link on the same screen still parses after the failures above.
        b.searchBar.getEt().setText("https://v.kuaishou.com/s/xyz789");
        b.searchBar.findViewById(R.id.search_btn).performClick();
        await(() -> sear.getRequestData() != null);
        assertEquals("三分钟学会番茄炒蛋", sear.getRequestData().getTitle());
    }
}
