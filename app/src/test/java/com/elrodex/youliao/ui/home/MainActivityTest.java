/*
 * Robolectric tests for MainActivity's four bottom tabs, its new-user tips popup, exit on a double
 * back press and recreation. clickTab checks a tab's title, clicks the tab, and then checks that
 * of the four page fragments only the expected one is visible. It also checks that the status bar
 * colour and the light-status-bar flag match that page. Most tests start through JavaApp.main(),
 * which runs the splash into the main screen, and JavaApp.reset() after each test puts back
 * process-wide state.
 */
package com.elrodex.youliao.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.elrodex.youliao.AppStart;
import com.elrodex.youliao.R;
import com.elrodex.youliao.ServerRule;
import com.ipm.nowm.base.BaseApp;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit applies this rule around each test method.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    @After
    public void tearDown() {
        JavaApp.reset();
    }

    /**
     * Each of the four page fields must be visible exactly when it is the expected page, so a
     * second visible page fails the loop; light true means SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is set.
     */
    private static void clickTab(MainActivity main, int index, String title, Fragment shown, int statusColor, boolean light) {
        assertEquals(title, ((TextView) main.homeTab.getTabAt(index).getCustomView().findViewById(R.id.txt_title)).getText().toString());
        main.homeTab.getTabAt(index).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment page : new Fragment[]{main.materialFragment, main.assetFragment, main.watermarkFragment, main.profileFragment}) {
            assertEquals(page == shown, page.isVisible());
        }
        assertEquals(ContextCompat.getColor(main, statusColor), main.getWindow().getStatusBarColor());
        int flags = main.getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(light, (flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    }

    @Test
    public void tabsShowTheirPages() {
        MainActivity main = JavaApp.main();
        assertTrue(main.materialFragment.isVisible());
        // Tabs are clicked from 3 down to 0; only tab 0, the home tab, clears the light-status-bar
        // flag.
        clickTab(main, 3, main.getString(R.string.tab_profile), main.profileFragment, R.color.status_bar_profile, true);
        clickTab(main, 2, main.getString(R.string.shortcut), main.watermarkFragment, R.color.status_bar_darkmode, true);
        clickTab(main, 1, main.getString(R.string.tab_asset), main.assetFragment, R.color.status_bar_bg, true);
        clickTab(main, 0, main.getString(R.string.tab_home), main.materialFragment, R.color.status_bar_signin, false);
    }

    @Test
    public void newUserTipsShowUntilClosed() {
        MainActivity main = JavaApp.main();
        // On a fresh logged-out start the tips popup shows; closing it stores tag_user_guide as
        // false.
        assertTrue(main.fresherTipsPopup.isShowing());
        main.fresherTipsPopup.findViewById(R.id.close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.fresherTipsPopup.isShowing());
        assertFalse(BaseApp.getBoolean("tag_user_guide", true));

        // shown again on no later start; a logged-in user never sees it
        assertNull(JavaApp.main().fresherTipsPopup);
        // Setting tag_user_guide back to true is not enough once logged in: the popup field stays
        // null.
        BaseApp.getPrefs().edit().putBoolean("tag_user_guide", true).commit();
        AppStart.loggedIn();
        assertNull(JavaApp.main().fresherTipsPopup);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = JavaApp.main();
        // The first press only toasts; the second comes with no time advanced in between, so it
        // falls inside the two-second window and finishes the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_back_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aRecreatedScreenShowsOnePageAtATime() {
        // Built directly, without the splash; tab 3 is clicked before recreate so the check after
        // it catches restored fragments left visible together in the container.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.get().homeTab.getTabAt(3).view.performClick();
        MainActivity main = screen.recreate().get();
        clickTab(main, 3, main.getString(R.string.tab_profile), main.profileFragment, R.color.status_bar_profile, true);
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page.getId() == R.id.container_fragment && page.isVisible()).count());
    }
}
