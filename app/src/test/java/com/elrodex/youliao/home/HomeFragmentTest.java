/*
 * start opens the main screen and records it together with the home tab's binding in the fields
 * main and b, which every later helper and check reads, so start runs first in each test. home
 * resets ClickThrottle's static state by reflection and waits until the cover list has child
 * views. page selects a category tab and finds the child fragment whose position argument equals
 * that category's id from home.getList(). The tests then cover video counts and the VIP badge,
 * loading more and refreshing, hiding the tab bar as the app bar collapses, opening the parse
 * screen from the first link typed, and the more and member buttons.
 */
package com.elrodex.youliao.home;

import static com.elrodex.youliao.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrodex.youliao.AppStart;
import com.elrodex.youliao.MainActivity;
import com.elrodex.youliao.R;
import com.elrodex.youliao.ServerRule;
import com.elrodex.youliao.databinding.FragmentHomeBinding;
import com.elrodex.youliao.databinding.HomeDataItemBinding;
import com.elrodex.youliao.mine.MemberActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

import app.ui.ClickThrottle;
import app.ui.choice.VideoAdapter;

/** The home tab, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Each test gets its own server on the app's base-URL port.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Both fields stay null until start runs.
     */
    private MainActivity main;
    private FragmentHomeBinding b;

    /** Starts the app and waits for the home tab's covers. */
    static HomeFragment home(MainActivity main) throws Exception {
        // A new process: the throttle has let nothing through yet (each test's clock starts over).
        Field last = ClickThrottle.class.getDeclaredField("lastAllowed");
        // Passing null as the target works only because lastAllowed is a static field.
        last.setAccessible(true);
        last.set(null, null);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                HomeFragment home = (HomeFragment) f;
                // Waits for laid-out cover rows, not just an adapter, because later checks tap
                // child views.
                await(() -> home.getViewDataBinding().collegeRecycler.getChildCount() > 0);
                return home;
            }
        }
        throw new AssertionError("no home tab");
    }

    private HomeFragment start() throws Exception {
        main = AppStart.main();
        HomeFragment home = home(main);
        b = home.getViewDataBinding();
        return home;
    }

    /** Selects a category tab and waits for its page's first videos. */
    private HomeDataFragment page(HomeFragment home, int tab) throws Exception {
        // Runs the looper after selecting so the pager creates the page before its fragment is
        // looked up.
        b.tabLayout.getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            // Pages are matched by category id, not tab index: tab 8 is found through the id of
            // list entry 8.
            if (f.getArguments().getInt("position") == home.getList().get(tab).getId()) {
                HomeDataFragment page = (HomeDataFragment) f;
                await(() -> page.getViewDataBinding().rvVideos.getChildCount() > 0);
                return page;
            }
        }
        throw new AssertionError("no page " + tab);
    }

    @Test
    public void categoriesVideosAndCovers() throws Exception {
        HomeFragment home = start();
        assertEquals(13, b.tabLayout.getTabCount());
        assertEquals("素材包", ((TextView) b.tabLayout.getTabAt(0).getCustomView()).getText().toString());
        assertEquals("文字特效", ((TextView) b.tabLayout.getTabAt(12).getCustomView()).getText().toString());
        // At most three covers of the type 1 courses.
        assertEquals(3, b.collegeRecycler.getAdapter().getItemCount());
        // Tab 0's category has only two videos.
        assertEquals(2, page(home, 0).getVideoList().size());
        // 推荐 (category 0) shows the videos of every category
        assertEquals(10, page(home, 1).getVideoList().size());

        // Tab 8 has a full first page of 10 videos; row 3 has a VIP flag and row 0 has none.
        HomeDataFragment titles = page(home, 8);
        RecyclerView rv = titles.getViewDataBinding().rvVideos;
        assertEquals(10, rv.getAdapter().getItemCount());
        HomeDataItemBinding first = ((VideoAdapter.VideoViewHolder) rv.findViewHolderForAdapterPosition(0)).getBinding();
        HomeDataItemBinding vip = ((VideoAdapter.VideoViewHolder) rv.findViewHolderForAdapterPosition(3)).getBinding();
        assertEquals("热门视频1", ((TextView) first.getRoot().findViewById(R.id.content)).getText().toString());
        assertEquals(View.GONE, first.vipBadge.getVisibility());
        assertEquals(View.VISIBLE, vip.vipBadge.getVisibility());
        // the badge's row, recycled for a video without a VIP flag, shows no badge and takes no tap
        RecyclerView.ViewHolder vipRow = rv.findViewHolderForAdapterPosition(3);
        // Clearing row 0's flag and binding that item into row 3's holder reuses the badge row the
        // way recycling would, without any scrolling.
        titles.getVideoList().get(0).setVip(null);
        rv.getAdapter().onBindViewHolder(vipRow, 0);
        assertEquals(View.GONE, vip.vipBadge.getVisibility());
        assertFalse(vipRow.itemView.hasOnClickListeners());
    }

    @Test
    public void loadMoreAndRefresh() throws Exception {
        HomeDataFragment page = page(start(), 5);
        RecyclerView rv = page.getViewDataBinding().rvVideos;
        assertEquals(10, page.getVideoList().size());
        // A 100000-pixel smooth scroll runs past the end, and three seconds of looper time let it
        // finish; the next page adds one video, so 10 becomes 11.
        rv.smoothScrollBy(0, 100_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(() -> rv.getAdapter().getItemCount() == 11);

        // the user scrolls back up and pulls to refresh; the refreshed list asks again at its end
        rv.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        SwipeRefreshLayout refresh = page.getViewDataBinding().swipeRefresh;
        // The private listener is called directly instead of through a pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // Right after onRefresh the spinner is not showing.
        assertFalse(refresh.isRefreshing());
        await(() -> rv.getAdapter().getItemCount() == 10);
        // The refresh puts the page index back to 1, so scrolling to the end loads the 11th video
        // again.
        assertEquals(1, page.getIndexId());
        rv.smoothScrollBy(0, 100_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(() -> rv.getAdapter().getItemCount() == 11);
    }

    @Test
    public void appBarOffsetAndCoverTapToggleTheTabBar() throws Exception {
        start();
        View tabGroup = main.findViewById(R.id.tabGroup);
        assertEquals(View.VISIBLE, tabGroup.getVisibility());
        // Collapsing without animation makes the app bar's offset hide the main tab bar, and
        // expanding it shows the bar again.
        b.appBar.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, tabGroup.getVisibility());
        b.appBar.setExpanded(true, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, tabGroup.getVisibility());

        // A tap on cover 1 moves the main pager to item 2 and hides the tab bar.
        b.collegeRecycler.getChildAt(1).performClick();
        assertEquals(2, main.getViewDataBinding().viewPager.getCurrentItem());
        assertEquals(View.GONE, tabGroup.getVisibility());
    }

    @Test
    public void searchBarOpensTheParseScreenWithTheFirstLink() throws Exception {
        start();
        // Advances a second of looper time before each search tap, keeping the taps apart in time
        // for the ClickThrottle reset in home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        b.searchBar.getEt().setText("看看 https://v.douyin.com/abc123/ 复制打开 https://v.kuaishou.com/s/xyz789");
        b.searchBar.findViewById(R.id.search_btn).performClick();
        Intent started = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(SearActivity.class.getName(), started.getComponent().getClassName());
        // Only the first link in the text is passed on, and the field is then cleared.
        assertEquals("https://v.douyin.com/abc123/", started.getStringExtra("searchContent"));
        assertEquals("", b.searchBar.getEt().getText().toString());

        // Without a link nothing opens and the text stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        b.searchBar.getEt().setText("没有链接");
        b.searchBar.findViewById(R.id.search_btn).performClick();
        // Text without a link starts nothing and is left in the field.
        assertEquals(null, shadowOf(main.getApplication()).getNextStartedActivity());
        assertEquals("没有链接", b.searchBar.getEt().getText().toString());
    }

    @Test
    public void moreAndMemberButtonsAndHeaderVideo() throws Exception {
        start();
        // The header video plays the raw resource hello, whose id ends its URI.
        assertTrue(shadowOf(b.videoView).getVideoURIString().endsWith("/" + R.raw.hello));
        b.moreButton.performClick();
        // The more button moves the home tab's own pager to item 1.
        assertEquals(1, b.viewPager.getCurrentItem());
        b.memberButton.performClick();
        assertEquals(MemberActivity.class.getName(),
                shadowOf(main.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
