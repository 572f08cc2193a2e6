/*
 * Robolectric tests of the main screen, reached through AppStart.main() or the local start();
 * start() keeps the ActivityController so a test can start the screen again or stop and destroy
 * it. The tests cover the five tabs' pages and colours, and the login gate on the three tabs after
 * watermark. They also cover the clipboard paste dialog, the VIP countdown dialog and its timer,
 * and the user call with and without the rule's server.
 */
package com.elrodex.youliao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.test.core.app.ApplicationProvider;

import com.elrodex.youliao.home.SearActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCountDownTimer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ui.DialogHelper;
import app.ui.SpUtils;

/** The main screen's tabs, login gate, clipboard link, VIP countdown and user info. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Tab ids in page order: entry i is ViewPager page i, which the colour test relies on.
     */
    private static final int[] TABS = {R.id.homeTab, R.id.watermarkTab, R.id.sourceMaterialTab, R.id.collegeTab, R.id.mineTab};

    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void theTabsSwitchPagesAndRecolour() {
        AppStart.loggedIn();
        MainActivity main = AppStart.main();
        // Walking from the last tab down ends on the home tab, so the status bar check after the
        // loop sees what the home page set.
        for (int page = TABS.length - 1; page >= 0; page--) {
            main.findViewById(TABS[page]).performClick();
            assertEquals(page, main.getViewDataBinding().viewPager.getCurrentItem());
            for (int tab = 0; tab < TABS.length; tab++) {
                int colour = ((TextView) main.findViewById(TABS[tab])).getCurrentTextColor();
                // After each click, the selected tab is green and every other tab grey.
                assertEquals(Color.parseColor(tab == page ? "#00C177" : "#B8B8B8"), colour);
            }
            // Page 1 is the watermark tab, whose page paints the status bar white.
            if (page == 1) {
                assertEquals(ContextCompat.getColor(main, R.color.white), main.getWindow().getStatusBarColor());
            }
        }
        // The home tab's prepare puts back the status bar the watermark tab painted white.
        assertEquals(ContextCompat.getColor(main, R.color.new_line1), main.getWindow().getStatusBarColor());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void materialCollegeAndMineOpenTheLoginFirstWhenNobodyIsLoggedIn() {
        MainActivity main = AppStart.main();
        for (int tab : TABS) {
            main.findViewById(tab).performClick();
            Intent started = shadowOf(app).getNextStartedActivity();
            // Home and watermark stay open to guests; each other tab starts LoginActivity.
            if (tab == R.id.homeTab || tab == R.id.watermarkTab) {
                assertNull(started);
            } else {
                assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
            }
        }
    }

    private static void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    @Test
    public void aCopiedLinkShowsThePasteDialogOncePerLink() {
        MainActivity main = AppStart.main();
        // The dialog shows the link alone, without the text that follows it.
        copy("https://v.example.com/s/abc123/ 复制打开看视频");
        // The clipboard check runs on window focus, so calling onWindowFocusChanged triggers it
        // directly.
        main.onWindowFocusChanged(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("https://v.example.com/s/abc123/", ((TextView) dialog.findViewById(R.id.linkTv)).getText().toString());
        dialog.findViewById(R.id.closeIv).performClick();
        assertFalse(dialog.isShowing());

        // Same link again: no new dialog appears, and the latest one is still the closed one.
        main.onWindowFocusChanged(true);
        assertEquals(dialog, ShadowDialog.getLatestDialog());

        // A new link shows the dialog again; its paste button opens SearActivity with the link and
        // closes the dialog.
        copy("https://v.example.com/s/def456");
        main.onWindowFocusChanged(true);
        Dialog paste = ShadowDialog.getLatestDialog();
        paste.findViewById(R.id.pasteTv).performClick();
        assertFalse(paste.isShowing());
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(SearActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("https://v.example.com/s/def456", search.getStringExtra("searchContent"));
    }

    @Test
    public void aCopiedTextWithoutLinkShowsNoDialog() {
        MainActivity main = AppStart.main();
        copy("只是一段文字");
        main.onWindowFocusChanged(true);
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Starts the app as AppStart.main() does, keeping the main screen's controller. */
    private ActivityController<MainActivity> start() {
        // Waits for the user info alone, not for a message event, so the tests that call it log a
        // user in first.
        SpUtils.Companion.instance().put("isOpenApp", false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ServerRule.await(() -> main.get().getViewModel().selectUserInfo().getValue() != null);
        return main;
    }

    @Test
    public void aNewAccountsVipCountdownShowsOnStartAndOnTheMineTab() {
        // Account 1002 is the one this test treats as new. On the first start the dialog shows
        // once the mine tab is tapped.
        AppStart.loggedIn(1002);
        MainActivity first = start().get();
        first.findViewById(R.id.mineTab).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Clearing the dialog record makes the next lookup see only what the second start shows on
        // its own.
        ShadowDialog.reset();
        ActivityController<MainActivity> main = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A fresh DialogHelper returns the running timer, so the timer is held outside any one
        // instance.
        CountDownTimer timer = new DialogHelper().getCountDownTimer();
        ShadowCountDownTimer shadow = Shadow.extract(timer);
        assertTrue(shadow.hasStarted());
        // 3,723,000 ms left is 1 h 2 min 3 s, shown as 01:02:03.
        shadow.invokeTick(3_723_000L);
        assertEquals("01:02:03", ((TextView) dialog.findViewById(R.id.countdown_text)).getText().toString());
        // Destroying the main screen cancels the timer and clears the helper's reference to it.
        main.pause().stop().destroy();
        assertTrue(shadow.isCancelled());
        assertNull(new DialogHelper().getCountDownTimer());
    }

    @Test
    public void noCountdownForAnOldAccount() {
        // User 1001, the default login, gets no dialog from either the mine tab or a second start.
        AppStart.loggedIn();
        start().get().findViewById(R.id.mineTab).performClick();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void withoutTheServerTheUserCallEndsInTheErrorStatus() {
        // With the server stopped the user call fails; the view model ends in status 3 and the
        // user info stays null.
        rule.server.stop();
        MainActivity main = AppStart.main();
        assertEquals(3, main.getViewModel().getStatusEvent().getValue().intValue());
        assertNull(main.getViewModel().selectUserInfo().getValue());
    }

    @Test
    public void theUserInfoIsFetchedAndCachedOnStart() {
        AppStart.loggedIn();
        SpUtils prefs = SpUtils.Companion.instance();
        // Blanking the cached name first means the await below passes only once the fetch has
        // written it again.
        prefs.put("userName", "");
        AppStart.main();
        ServerRule.await(() -> prefs.getString("userName", "").equals("测试用户"));
        assertTrue(prefs.getBoolean("logonWeChar", false));
        assertEquals("token-1001", prefs.getString("token", ""));
        assertEquals(3, prefs.getInt("vipType", 0));
    }
}
