/*
 * Robolectric tests that add a CourseFragment into MainActivity's fragment container, then check
 * its title, its category tabs, its new-user gift popup, and the recommend and category pages its
 * view pager holds. Every test starts from open(), which builds the activity, commits the fragment
 * synchronously and advances the main looper. Pages are taken from the pager adapter with page().
 * Their rows are read only after await on the loaded data and then settle, so that the
 * RecyclerView has bound view holders to look up by position.
 */
package com.elrodex.youliao.ui.course;

import static com.elrodex.youliao.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elrodex.youliao.AppStart;
import com.elrodex.youliao.R;
import com.elrodex.youliao.ServerRule;
import com.elrodex.youliao.college.CollegeDetailsActivity;
import com.elrodex.youliao.ui.home.LoginActivity;
import com.elrodex.youliao.ui.home.MainActivity;
import com.elrodex.youliao.ui.misc.FresherGiftPopup;
import com.ipm.nowm.base.BaseApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The course page added to the Java main screen's fragment container, its category pages against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CourseFragmentTest {
    /**
     * JUnit applies this rule around each test method; the course titles, prices, ids and page
     * counts asserted below are the data the pages load while it is in place.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Set by open() and kept so the recreation test can call recreate() on the same controller.
     */
    private ActivityController<MainActivity> main;
    /**
     * The activity's support fragment manager; the gift test uses it to hide and show the course
     * fragment.
     */
    private FragmentManager host;

    /**
     * commitNow adds the fragment synchronously, so its tabs and pager exist when this returns;
     * settle then runs the looper work the first refresh queues.
     */
    private CourseFragment open() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        host = main.get().getSupportFragmentManager();
        CourseFragment course = new CourseFragment();
        host.beginTransaction().add(R.id.container_fragment, course).commitNow();
        settle();
        return course;
    }

    /** Lets SmartRefreshLayout's animations run their course (autoRefresh / autoLoadMore fire at their end). */
    private static void settle() {
        // idleFor advances the paused main looper's clock by one second and runs every message due
        // within that window, including delayed ones, not only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The page the pager shows at a tab position. */
    private static Fragment page(CourseFragment course, int position) {
        // Asks the pager's adapter for the item at this position, so the test reads the page
        // instance the adapter hands back; the cast assumes the adapter returns a Fragment.
        return (Fragment) course.vpCourse.getAdapter().instantiateItem(course.vpCourse, position);
    }

    /**
     * Fails with ClassCastException if the view under id is not a TextView, and with
     * NullPointerException if the row has no view with that id.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void titleTabsFromTheCategoryArrayAndTheNewUserGift() {
        CourseFragment course = open();
        // The title, then four tabs whose labels are read from each tab's custom view (tab 0 and
        // tab 3), and the pager starts on position 0.
        assertEquals("有料学院", course.mTitle.getText().toString());
        assertEquals(4, course.tabCategory.getTabCount());
        assertEquals("推荐", text(course.tabCategory.getTabAt(0).getCustomView(), R.id.item_tab_course_title));
        assertEquals("运营", text(course.tabCategory.getTabAt(3).getCustomView(), R.id.item_tab_course_title));
        assertEquals(0, course.vpCourse.getCurrentItem());

        // The gift popup is looked for only after a hide/show cycle, not after the first add.
        host.beginTransaction().hide(course).commitNow();
        host.beginTransaction().show(course).commitNow();
        Dialog gift = ShadowDialog.getLatestDialog();
        assertTrue(gift instanceof FresherGiftPopup && gift.isShowing());
        gift.findViewById(R.id.close).performClick();
        assertFalse(gift.isShowing());
        // Closing the popup stores tag_user_fresher_gift as true in BaseApp's preferences; the
        // second hide/show cycle below checks that the closed popup does not come back.
        assertTrue(BaseApp.getBoolean("tag_user_fresher_gift", false));

        host.beginTransaction().hide(course).commitNow();
        host.beginTransaction().show(course).commitNow();
        assertFalse(gift.isShowing());
    }

    @Test
    public void recommendListsCoursesAndATapOpensTheCourseOnceLoggedIn() {
        CourseCategoryRecommendFragment recommend =
                (CourseCategoryRecommendFragment) page(open(), 0);
        // The first page holds ten courses and reports totalPages 2; settle lets the list lay out
        // so findViewHolderForAdapterPosition returns a bound row.
        await(() -> recommend.courseList.size() == 10);
        settle();
        assertEquals(2, recommend.totalPages);
        // Position 1 is the second course in the list; its list price and actual price are shown
        // with a yen sign and two decimals.
        View row = recommend.rvCourse.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("转场技巧", text(row, R.id.course_item_title));
        assertEquals("¥20.90", text(row, R.id.course_item_price));
        assertEquals("¥16.72", text(row, R.id.course_item_actual_price));

        // Logged out, a tap starts LoginActivity and toasts; after AppStart.loggedIn the same row
        // starts CollegeDetailsActivity with the course id in the courseId extra.
        row.performClick();
        AppStart.next(LoginActivity.class);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        AppStart.loggedIn();
        row.performClick();
        assertEquals(102, AppStart.next(CollegeDetailsActivity.class).getIntent().getIntExtra("courseId", 0));
    }

    @Test
    public void categoryPagesComeAsSectionsUpToTheLastPageAndATapNeedsLogin() {
        CourseFragment course = open();
        // Selecting tab 1 moves the pager to position 1, whose CourseCategoryFragment carries
        // category id 7.
        course.tabCategory.getTabAt(1).select();
        settle();
        assertEquals(1, course.vpCourse.getCurrentItem());
        CourseCategoryFragment category = (CourseCategoryFragment) page(course, 1);
        assertEquals(7, category.categoryId);
        // Page 1 gives 11 adapter items; position 0 is a section header that reads page 1 of 2,
        // and position 1 is the first course.
        await(() -> category.adapter.getItemCount() == 11);
        settle();
        View header = category.rvCourse.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("第1页", text(header, R.id.course_section_header_title));
        assertEquals("共2页", text(header, R.id.course_section_header_desc));
        View row = category.rvCourse.findViewHolderForAdapterPosition(1).itemView;
        row.performClick();
        AppStart.next(LoginActivity.class);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        AppStart.loggedIn();
        row.performClick();
        assertEquals(101, AppStart.next(CollegeDetailsActivity.class).getIntent().getIntExtra("courseId", 0));

        // Loading more fetches page 2, takes the count from 11 to 14 (three more items) and sets
        // page to 2.
        category.refreshLayout.autoLoadMore();
        await(() -> category.adapter.getItemCount() == 14);
        assertEquals(2, category.page);
        settle();

        // With page 2 of 2 already loaded, another load-more only toasts that there is no more
        // data and leaves the count at 14.
        category.refreshLayout.autoLoadMore();
        settle();
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals(14, category.adapter.getItemCount());
        settle();

        // A refresh sets page back to 1 and replaces the list instead of adding to it, so the
        // count returns to 11.
        category.refreshLayout.autoRefresh();
        await(() -> category.adapter.getItemCount() == 11);
        assertEquals(1, category.page);
    }

    @Test
    public void pagesComeBackWithTheirCategoryWhenTheScreenIsRecreated() {
        open();
        // recreate() rebuilds MainActivity together with its restored fragments; the new course
        // fragment is found by type because the instance returned by open() belongs to the old
        // activity.
        CourseFragment course = (CourseFragment) main.recreate().get().getSupportFragmentManager().getFragments()
                .stream().filter(page -> page instanceof CourseFragment).findFirst().get();
        settle();
        assertEquals(7, ((CourseCategoryFragment) page(course, 1)).categoryId);
        await(() -> ((CourseCategoryRecommendFragment) page(course, 0)).courseList.size() == 10);
    }
}
