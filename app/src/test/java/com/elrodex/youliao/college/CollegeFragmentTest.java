/*
 * firstPage is shared with CollegeDetailsActivityTest: it opens the college tab, stores the
 * CollegeFragment in the static field tabs, and returns the loaded page whose title argument is
 * 推荐. Tab names are read from tabs afterwards, so firstPage must run first. The paging test checks
 * how rows accumulate: the first page holds 10 rows, the next load adds 7 for 17, the one after
 * that comes back empty and indexId stays at 3. A refresh goes back to 10 rows and makes the next
 * load page 2 again. Gestures and looper time come from ListGestures.
 */
package com.elrodex.youliao.college;

import static com.elrodex.youliao.ServerRule.await;
import static com.elrodex.youliao.college.ListGestures.pullToRefresh;
import static com.elrodex.youliao.college.ListGestures.scrollToEnd;
import static com.elrodex.youliao.college.ListGestures.settle;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrodex.youliao.AppStart;
import com.elrodex.youliao.MainActivity;
import com.elrodex.youliao.R;
import com.elrodex.youliao.ServerRule;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The college tab of the main screen: its category tabs, the course list of a category and a course's detail. */
@RunWith(RobolectricTestRunner.class)
public class CollegeFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Null until firstPage runs; afterwards it holds the tab fragment that was opened last.
     */
    static CollegeFragment tabs;

    /** Opens the college tab from the main screen and returns the page of its first category (推荐: every course), loaded. */
    static CollegeDataFragment firstPage() {
        MainActivity main = AppStart.main();
        main.findViewById(R.id.collegeTab).performClick();
        // Lets the tab switch and its fragments' layout run before the fragment managers are
        // searched.
        settle();
        tabs = (CollegeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CollegeFragment).findFirst().get();
        CollegeDataFragment page = (CollegeDataFragment) tabs.getChildFragmentManager().getFragments().stream()
                .filter(f -> "推荐".equals(f.getArguments().getString("title"))).findFirst().get();
        RecyclerView list = page.getViewDataBinding().industryCourseRv;
        // Rows arrive from the server, so the looper runs until the adapter is set and holds
        // items.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        settle();
        return page;
    }

    static String text(RecyclerView list, int position, int id) {
        // Only rows that are laid out have a view holder; an off-screen position gives null and a
        // NullPointerException.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryTabsCourseListAndATapOpeningTheCourse() {
        RecyclerView list = firstPage().getViewDataBinding().industryCourseRv;

        TabLayout tabLayout = tabs.getViewDataBinding().tabLayout;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Each tab's custom view is expected to be a TextView.
            names.add(((TextView) tabLayout.getTabAt(i).getCustomView()).getText().toString());
        }
        assertEquals(List.of("推荐", "运营课程", "剪辑技巧", "拍摄方法"), names);

        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("剪辑零基础", text(list, 0, R.id.title));
        assertEquals("剪辑技巧 · 第1讲", text(list, 0, R.id.subtitle));
        assertEquals("已出售3", text(list, 0, R.id.sales));
        // feeType 0, 1, 2: free, free for members, the actual price; beside each the full price
        assertEquals("免费", text(list, 0, R.id.tag));
        assertEquals("会员免费", text(list, 1, R.id.tag));
        assertEquals("¥17.52", text(list, 2, R.id.tag));
        assertEquals("¥21.9", text(list, 2, R.id.originalPrice));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        CollegeDetailsActivity detail = AppStart.next(CollegeDetailsActivity.class);
        // The defaults passed in, 0 and 1, differ from the expected values, so a missing extra
        // would fail these checks.
        assertEquals(101, detail.getIntent().getIntExtra("courseId", 0));
        assertEquals(0, detail.getIntent().getIntExtra("courseType", 1));
        assertEquals("课程详情", detail.getViewDataBinding().titleBar.getTitleContent().getText().toString());
    }

    @Test
    public void loadMoreAppendsUntilTheLastPageAndRefreshStartsOver() {
        CollegeDataFragment page = firstPage();
        RecyclerView list = page.getViewDataBinding().industryCourseRv;

        // Dragging past the end triggers the next page: 10 rows plus 7 make 17.
        scrollToEnd(list);
        await(() -> list.getAdapter().getItemCount() == 17);
        // Row 14 is scrolled into view first so that text() can find its holder.
        list.scrollToPosition(14);
        settle();
        assertEquals("涨粉技巧", text(list, 14, R.id.title));

        // past the last page nothing comes, and the end then asks no more
        scrollToEnd(list);
        // The third request returns an empty page, seen in the view model's last value.
        await(() -> page.getViewModel().getCollegeData().getValue().collegeMaterials.isEmpty());
        scrollToEnd(list);
        // One more scroll to the end sends no request: indexId stays at 3 and the count at 17.
        assertEquals(3, page.getIndexId());
        assertEquals(17, list.getAdapter().getItemCount());

        // SwipeRefreshLayout starts a pull only when its list cannot scroll further up, so the
        // list goes back to the top first.
        list.scrollToPosition(0);
        settle();
        pullToRefresh(page.getViewDataBinding().swipeRefresh);
        // The course list is reset to 10, and settle lets the adapter and layout catch up.
        await(() -> page.getCourseList().size() == 10);
        settle();
        assertEquals(10, list.getAdapter().getItemCount());

        // the next page after a refresh is page 2 again
        scrollToEnd(list);
        await(() -> list.getAdapter().getItemCount() == 17);
        // After a refresh, the index reads 2 once one more page has loaded.
        assertEquals(2, page.getIndexId());
    }
}
