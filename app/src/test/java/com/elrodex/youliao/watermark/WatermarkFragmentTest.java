/*
 * Robolectric tests for the eight entry rows of the main screen's watermark tab. watermarkTab
 * shows the tab and lays the list out at 1080 by 4000 px so getChildAt can address rows. clickRow
 * taps one row and peeks at the activity it started. Logged in, rows 0 to 6 open their screens and
 * row 7 opens none; logged out, rows 1 to 4 open LoginActivity while row 6 still opens
 * ServiceActivity. Rows 0 and 5 load the same guide page, and only row 5 shows the service button.
 */
package com.elrodex.youliao.watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.elrodex.youliao.AppStart;
import com.elrodex.youliao.MainActivity;
import com.elrodex.youliao.R;
import com.elrodex.youliao.ServerRule;
import com.elrodex.youliao.mine.ServiceActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The watermark tab of the main screen: each entry through WatermarkClickListener. */
@RunWith(RobolectricTestRunner.class)
public class WatermarkFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private final Application app = ApplicationProvider.getApplicationContext();

    /** Shows the watermark tab of the main screen and returns its laid-out entry rows. */
    static RecyclerView watermarkTab(MainActivity main) {
        main.findViewById(R.id.watermarkTab).performClick();
        // Runs what the click queued on the main looper before the list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return laidOut(main.findViewById(R.id.rv_entries));
    }

    static RecyclerView laidOut(RecyclerView list) {
        // RecyclerView creates row views only during layout; without this measure and layout pass,
        // getChildAt would return null. The tests expect all eight rows to fit in 4000 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** Like ServerRule.await, but lets the main looper's clock run too (animations, delayed posts). */
    static void settle(BooleanSupplier condition) {
        ServerRule.await(() -> {
            // Each poll moves the main looper's clock 100 ms forward before checking, so a post
            // delayed by 250 ms has run by the third poll.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private String clickRow(RecyclerView rows, int code) {
        rows.getChildAt(code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Peek leaves the intent queued, so a caller that taps again must first take it with
        // getNextStartedActivity, or the next peek still returns this one. Null means the tap
        // started nothing.
        Intent started = shadowOf(app).peekNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void eachEntryOpensItsScreen() {
        AppStart.loggedIn();
        RecyclerView rows = watermarkTab(AppStart.main());
        // Codes 0 to 6 are checked against the array and code 7 separately; rows 0 and 5 both open
        // WebPageActivity.
        assertEquals(8, rows.getAdapter().getItemCount());
        String[] screens = {WebPageActivity.class.getName(), "com.elrodex.youliao.home.SearActivity",
                BatchDownLoadActivity.class.getName(), WAtermarkActivity.class.getName(),
                "com.elrodex.youliao.ui.misc.MD5ModifyActivity", WebPageActivity.class.getName(),
                ServiceActivity.class.getName()};
        for (int code = 0; code < screens.length; code++) {
            assertEquals("code " + code, screens[code], clickRow(rows, code));
            shadowOf(app).getNextStartedActivity();
        }
        // Sharing goes to the WeChat app, which is not installed here: no screen opens.
        assertNull(clickRow(rows, 7));
    }

    @Test
    public void onlyTheToolsAskForLogin() {
        // There is no AppStart.loggedIn here, so rows 1 to 4 send the user to the login screen
        // first.
        RecyclerView rows = watermarkTab(AppStart.main());
        for (int code = 1; code <= 4; code++) {
            assertEquals("code " + code, "com.elrodex.youliao.ui.home.LoginActivity", clickRow(rows, code));
            shadowOf(app).getNextStartedActivity();
        }
        // Row 6 opens its screen even when logged out.
        assertEquals(ServiceActivity.class.getName(), clickRow(rows, 6));
    }

    @Test
    public void guidePageWithAndWithoutCustomerService() {
        RecyclerView rows = watermarkTab(AppStart.main());
        clickRow(rows, 0);
        WebPageActivity guide = AppStart.next(WebPageActivity.class);
        assertEquals("http://static.guide.example/guide/html/qsy.html",
                shadowOf(guide.getViewDataBinding().webView).getLastLoadedUrl());
        assertEquals(View.GONE, guide.getViewDataBinding().serviceButton.getVisibility());

        // Row 5 loads the same page as row 0; the visibility of serviceButton is what tells them
        // apart.
        clickRow(rows, 5);
        WebPageActivity withService = AppStart.next(WebPageActivity.class);
        assertEquals("http://static.guide.example/guide/html/qsy.html",
                shadowOf(withService.getViewDataBinding().webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, withService.getViewDataBinding().serviceButton.getVisibility());
        withService.getViewDataBinding().serviceButton.performClick();
        // Tapping that button must start ServiceActivity.
        AppStart.next(ServiceActivity.class);
    }
}
