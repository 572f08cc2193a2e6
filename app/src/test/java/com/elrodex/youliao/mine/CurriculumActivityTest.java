/*
 * Covers the mine tab's two purchase rows, which open CurriculumActivity with my courses or my
 * materials, and the OrderDetailsActivity that a record opens. The open helper logs in a given
 * user, taps a row on the MineFragment and waits for the first page. User 1001 has records and
 * user 1002 has none. Load-more is driven by a real drag gesture. Refresh is driven by calling the
 * SwipeRefreshLayout's stored listener directly. Both are checked through the activity's page
 * index and the view model's status, which the tests wait to see at 1.
 */
package com.elrodex.youliao.mine;

import static com.elrodex.youliao.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrodex.youliao.AppStart;
import com.elrodex.youliao.MineFragment;
import com.elrodex.youliao.R;
import com.elrodex.youliao.ServerRule;
import com.elrodex.youliao.databinding.ActivityCurriculumBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** My courses and my materials, opened from the mine tab, and the purchase details they lead to. */
@RunWith(RobolectricTestRunner.class)
public class CurriculumActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** Taps a purchase row of the mine tab and waits for the first page of records to arrive. */
    private static CurriculumActivity open(int row, int userId) {
        // The user id decides which records the server returns: 1001 has two, 1002 has none.
        AppStart.loggedIn(userId);
        AppStart.main().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get()
                .getView().findViewById(row).performClick();
        CurriculumActivity activity = AppStart.next(CurriculumActivity.class);
        ActivityCurriculumBinding b = activity.getViewDataBinding();
        // Waits for either outcome of the first load: the refresh layout hidden when there are no
        // records, or at least one row laid out.
        await(() -> b.refreshLayout.getVisibility() == View.GONE || b.curriculumRv.getChildCount() > 0);
        return activity;
    }

    private static String title(RecyclerView rv, int position) {
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.title)).getText().toString();
    }

    /**
     * Sends a down event, ten evenly spaced moves and an up event 120 ms after the start, then
     * idles a second. For example, from 300 to 100 the moves land at 280, 260 and so on to 100, an
     * upward drag that scrolls toward the end.
     */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Object listener(SwipeRefreshLayout layout) {
        try {
            // Reads the layout's private refresh listener; any reflection failure becomes an
            // AssertionError so the test fails at this point.
            Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
            field.setAccessible(true);
            return field.get(layout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void myCoursesOpenTheOrderDetailsAndCopyTheCode() {
        CurriculumActivity activity = open(R.id.courseBuyLayout, 1001);
        RecyclerView rv = activity.getViewDataBinding().curriculumRv;
        assertEquals("我的课程", activity.getViewDataBinding().titleBar.titleContent.getText().toString());
        assertEquals(2, rv.getAdapter().getItemCount());

        // The click goes to the course_cl view inside the row, which is what opens the details.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.course_cl).performClick();
        OrderDetailsActivity details = AppStart.next(OrderDetailsActivity.class);
        assertEquals(title(rv, 1), ((TextView) details.findViewById(R.id.title)).getText().toString());
        String code = ((TextView) details.findViewById(R.id.nick_code)).getText().toString();
        // The details screen shows a code beginning with pan, and the copy button puts exactly
        // that code on the clipboard.
        assertEquals(true, code.startsWith("pan"));
        details.findViewById(R.id.copy_code).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("提取码已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadMoreAndRefreshKeepTheRecords() {
        CurriculumActivity activity = open(R.id.materialBuyLayout, 1001);
        ActivityCurriculumBinding b = activity.getViewDataBinding();
        assertEquals("我的素材", b.titleBar.titleContent.getText().toString());
        String first = title(b.curriculumRv, 0), second = title(b.curriculumRv, 1);

        // scrolled to the end: page 2 brings nothing, the rows stay and still open their own record
        drag(b.curriculumRv, 300, 100);
        // The drag to the end moved the page index from 1 to 2.
        assertEquals(2, activity.getIndexId());
        // Status 1 marks the answer as handled; page 2 is empty, so the two rows stay and row 1
        // still opens its own record.
        await(() -> activity.getViewModel().getStatusEvent().getValue() == 1);
        assertEquals(2, b.curriculumRv.getAdapter().getItemCount());
        assertEquals(second, title(b.curriculumRv, 1));
        b.curriculumRv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.course_cl).performClick();
        assertEquals(second, ((TextView) AppStart.next(OrderDetailsActivity.class).findViewById(R.id.title)).getText().toString());

        // pulled down (the pull's end animation does not run here, so its listener is called as the animation would)
        ((SwipeRefreshLayout.OnRefreshListener) listener(b.refreshLayout)).onRefresh();
        // A refresh resets the page index to 1 and reloads the first page in place of the old
        // rows.
        assertEquals(1, activity.getIndexId());
        await(() -> activity.getViewModel().getStatusEvent().getValue() == 1);
        assertEquals(first, title(b.curriculumRv, 0));
        assertEquals(2, b.curriculumRv.getAdapter().getItemCount());
        // Once the answer is handled, the refresh spinner is off.
        assertFalse(b.refreshLayout.isRefreshing());
    }

    @Test
    public void noRecordsShowTheEmptyText() {
        ActivityCurriculumBinding b = open(R.id.courseBuyLayout, 1002).getViewDataBinding();
        assertEquals(View.VISIBLE, b.emptyView.getVisibility());
        // With no records, the empty view is shown with the empty-courses text.
        assertEquals("暂无课程", b.emptyView.getText().toString());
    }
}
