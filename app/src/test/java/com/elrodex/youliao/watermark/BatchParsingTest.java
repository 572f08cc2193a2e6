/*
 * Robolectric tests of batch parsing. @Before opens the batch tool from the watermark tab, parse
 * types text and taps analyze, and open moves to the result screen and counts every delivery of
 * its view model's LiveData in feeds. shown waits for a given number of deliveries with the
 * refresh layout at rest, then checks the list size. Pages from ServerRule arrive five at a time
 * up to twelve items. One item is then played and saved through Gallery, and other inputs end in
 * toasts or an empty list.
 */
package com.elrodex.youliao.watermark;

import static com.elrodex.youliao.watermark.WatermarkFragmentTest.laidOut;
import static com.elrodex.youliao.watermark.WatermarkFragmentTest.settle;
import static com.elrodex.youliao.watermark.WatermarkFragmentTest.watermarkTab;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.elrodex.youliao.Gallery;
import com.elrodex.youliao.AppStart;
import com.elrodex.youliao.R;
import com.elrodex.youliao.ServerRule;
import com.elrodex.youliao.databinding.ActivityBatchDownLoadBinding;
import com.elrodex.youliao.databinding.ActivityBatchParsingBinding;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.model2.VideoFeed;

/** Batch parsing from the watermark tab: a creator's profile link, its pages, one video played and saved. */
@RunWith(RobolectricTestRunner.class)
public class BatchParsingTest {
    /**
     * The first test wraps the link in other text; the rest pass it bare.
     */
    private static final String PROFILE = "https://v.douyin.com/user/creator01/";

    @Rule
    public ServerRule rule = new ServerRule();

    private final Application app = ApplicationProvider.getApplicationContext();
    private BatchDownLoadActivity input;
    /**
     * One entry per LiveData delivery, kept in order, so feeds.get(3) is the fourth answer.
     */
    private final List<VideoFeed> feeds = new ArrayList<>();

    @Before
    public void openBatchTool() {
        AppStart.loggedIn();
        watermarkTab(AppStart.main()).getChildAt(2).performClick();
        input = AppStart.next(BatchDownLoadActivity.class);
    }

    private void parse(String text) {
        ActivityBatchDownLoadBinding binding = input.getViewDataBinding();
        binding.batchInputText.setText(text);
        binding.batchAnalysis.performClick();
        // Idling lets the click's handlers run before toasts or started activities are checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the result screen for the text, counting the pages its view model delivers. */
    private ActivityBatchParsingBinding open(String text) {
        parse(text);
        BatchParsingActivity result = AppStart.next(BatchParsingActivity.class);
        // observeForever needs no lifecycle owner and is never removed here; if the LiveData
        // already holds a value, that value is delivered at once and counted as well.
        result.getViewModel().getBatchDownDatas().observeForever(feeds::add);
        return result.getViewDataBinding();
    }

    /** Waits for the page-th answer and the refresh layout at rest, then checks the list size. */
    private void shown(ActivityBatchParsingBinding binding, int page, int count) {
        // The page count must be equal, not at least, so one delivery too many keeps the condition
        // false.
        settle(() -> feeds.size() == page && binding.refreshLayout.getState() == RefreshState.None);
        assertEquals(count, binding.batchAnalysisRv.getAdapter().getItemCount());
    }

    @Test
    public void profilePagesPlayAndSave() throws Exception {
        ActivityBatchParsingBinding binding = open("来看看 " + PROFILE + " 的作品");
        shown(binding, 1, 5);
        binding.refreshLayout.autoLoadMore();
        shown(binding, 2, 10);
        binding.refreshLayout.autoLoadMore();
        shown(binding, 3, 12);
        // The list is laid out so its children exist, and child 11 is the twelfth item, the last
        // one on page three.
        RecyclerView list = laidOut(binding.batchAnalysisRv);
        assertEquals("旅行日记 第12集", ((TextView) list.getChildAt(11).findViewById(R.id.title)).getText().toString());

        list.getChildAt(0).performClick();
        NoWaterVideoActivity video = AppStart.next(NoWaterVideoActivity.class);
        // getDeclaredField looks only at the player's runtime class, so the url field must be
        // declared there and not in a superclass.
        Field url = video.getViewDataBinding().videoPlayer.getClass().getDeclaredField("url");
        url.setAccessible(true);
        assertEquals(rule.server.baseUrl() + "files/cv01.mp4", url.get(video.getViewDataBinding().videoPlayer));
        // Moving the system clock two seconds forward lets the player report at least 2000 ms.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        assertTrue(GSYVideoManager.instance().getCurrentPosition() >= 2000);

        // Gallery is installed before the download, so the saved file lands in Gallery.files.
        Gallery.install();
        video.getViewDataBinding().downloadButton.performClick();
        // The wait ends as soon as the latest toast is no longer the in-progress one, which then
        // must be the success message.
        settle(() -> !"正在下载".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("下载成功,已保存到相册", ShadowToast.getTextOfLatestToast());
        File saved = Gallery.files.get(0);
        // The saved bytes must equal the file the server serves at that path.
        assertArrayEquals(new URL(rule.server.baseUrl() + "files/cv01.mp4").openStream().readAllBytes(), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void lastPageAddsNothingAndRefreshStartsOver() {
        ActivityBatchParsingBinding binding = open(PROFILE);
        shown(binding, 1, 5);
        for (int page = 2; page <= 4; page++) {
            binding.refreshLayout.autoLoadMore();
            // Worked values: page 2 expects min(12, 10) = 10, page 3 expects min(12, 15) = 12, and
            // page 4 again expects 12, since the last page adds nothing.
            shown(binding, page, Math.min(12, 5 * page));
        }
        assertTrue(feeds.get(3).getVideo().isEmpty());
        binding.refreshLayout.autoRefresh();
        // The refresh is the fifth delivery and brings the list back to the first page's five
        // items.
        shown(binding, 5, 5);
    }

    @Test
    public void inputThatIsNoProfileLink() {
        // An empty input, a link the tool does not handle, and text with no link each end
        // differently: two distinct toasts, then no toast and no screen.
        parse("");
        assertEquals("请输入或粘贴链接", ShadowToast.getTextOfLatestToast());
        parse("https://www.example.org/user/creator01/");
        assertEquals("本链接支持无水印提取，请使用无痕去水印功能", ShadowToast.getTextOfLatestToast());
        // Resetting means the null check sees only toasts from the link-less text.
        ShadowToast.reset();
        parse("没有链接的文字");
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // A short link that is no profile still opens the result screen, but the parse fails,
        // showing both toasts in turn and an empty list.
        ActivityBatchParsingBinding binding = open("https://v.douyin.com/abc123/");
        settle(() -> ShadowToast.showedToast("解析失败"));
        settle(() -> "暂不支持该链接".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, binding.batchAnalysisRv.getAdapter().getItemCount());
        // a failed pull to refresh stops its indicator
        ShadowToast.reset();
        binding.refreshLayout.autoRefresh();
        settle(() -> ShadowToast.showedToast("解析失败") && binding.refreshLayout.getState() == RefreshState.None);
    }
}
