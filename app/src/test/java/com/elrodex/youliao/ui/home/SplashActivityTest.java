/*
 * Robolectric tests drive SplashActivity, built by JavaApp.splash, through several paths: agreeing
 * to or declining the agreement page, permission results, a sticky AuditModeEvent, the
 * splash_weights property that picks an ad source, and audit mode. Each path ends with
 * AppStart.next(MainActivity.class), or with a check that no activity was started. Delayed work is
 * advanced by hand on the main looper, so each assertion sees a known point in time. State the
 * tests set in EventBus, StatConfig and UserManager is left to JavaApp.reset, which runs after
 * every test.
 */
package com.elrodex.youliao.ui.home;

import static com.elrodex.youliao.ui.home.JavaApp.app;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;

import com.elrodex.youliao.AppStart;
import com.elrodex.youliao.R;
import com.ipm.nowm.base.BaseApp;
import com.tencent.stat.StatConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.core.common.net.user.UserManager;
import app.platform.core.config.event.AuditModeEvent;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @After
    public void tearDown() {
        JavaApp.reset();
    }

    /**
     * idleFor moves the main looper's clock forward three seconds and runs every task that falls
     * due in that window, so delayed hand-offs fire here and not before.
     */
    private static void idle3s() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * peekNextStartedActivity does not consume the intent, so a later getNextStartedActivity or
     * AppStart.next still sees the same start.
     */
    private static boolean started() {
        return shadowOf(app()).peekNextStartedActivity() != null;
    }

    @Test
    public void firstRunShowsAgreementThenMain() {
        SplashActivity splash = JavaApp.splash(true, false);
        assertTrue(splash.splashFragment.isVisible());
        splash.findViewById(R.id.tv_agree).performClick();
        // idle runs only tasks that are already due, so the agreement's effects are checked while
        // delayed work is still pending; nothing has started yet, and the main screen comes only
        // after idle3s.
        shadowOf(Looper.getMainLooper()).idle();
        // The false default makes this fail if the agreement was never written under
        // tag_splash_anp.
        assertTrue(BaseApp.getBoolean("tag_splash_anp", false));
        assertTrue(splash.splashFragment.isHidden());
        assertFalse(started());
        idle3s();
        // The splash finishing right after the main screen starts shows it hands over by closing
        // itself.
        AppStart.next(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeClosesTheSplash() {
        SplashActivity splash = JavaApp.splash(true, false);
        splash.findViewById(R.id.tv_disagree).performClick();
        // No looper idle runs here, so the finish follows directly from the click.
        assertTrue(splash.isFinishing());
        assertFalse(started());
    }

    @Test
    public void permissionsAreRequestedAndADenialStays() {
        SplashActivity splash = JavaApp.splash(false, false);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // 1024 is the request code this test feeds back to onRequestPermissionsResult, and it must
        // match the one the activity requested with.
        assertEquals(1024, request.requestCode);
        assertEquals(3, request.requestedPermissions.length);
        // Only the first of the three permissions is denied, and that one denial is enough for the
        // toast.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        splash.onRequestPermissionsResult(1024, request.requestedPermissions, denied);
        assertEquals("某些功能可能无法使用", ShadowToast.getTextOfLatestToast());
        idle3s();
        // Robolectric records requestPermissions as a started intent with this platform action,
        // and getNextStartedActivity consumes it, so started() afterwards shows that no other
        // screen opened.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app()).getNextStartedActivity().getAction());
        assertFalse(started());

        // granted: the agreement page is hidden and the splash ad (none served) hands over at once
        splash.onRequestPermissionsResult(1024, request.requestedPermissions, new int[3]);
        // new int[3] holds zeros, and 0 is PackageManager.PERMISSION_GRANTED, so all three
        // permissions count as granted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.splashFragment.isHidden());
        AppStart.next(MainActivity.class);
    }

    @Test
    public void aDenialMovesOnOnceAgreed() {
        SplashActivity splash = JavaApp.splash(false, false);
        // As above, the two zeros are PERMISSION_GRANTED, so only the first permission is denied.
        splash.onRequestPermissionsResult(1024, JavaApp.PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED, 0, 0});
        // Consumes the permission-request intent so that only starts caused by the agreement click
        // remain queued.
        shadowOf(app()).getNextStartedActivity();
        splash.findViewById(R.id.tv_agree).performClick();
        idle3s();
        AppStart.next(MainActivity.class);
    }

    @Test
    public void aStickyAuditEventStartsTheMainScreenOnce() {
        // postSticky keeps the event in EventBus, so the splash built afterwards still receives it
        // when it registers.
        EventBus.getDefault().postSticky(new AuditModeEvent());
        JavaApp.splash(true, true);
        AppStart.next(MainActivity.class);
        // Nothing is left queued after the main screen, so the event started it only once.
        assertFalse(started());
    }

    @Test
    public void theAdSourceIsPickedByWeight() {
        // GDT alone: its splash has no ad and the main screen follows at once
        StatConfig.receiveCustomProperty("splash_weights", "[{\"source\":2,\"weight\":5},{\"source\":1,\"weight\":0}]");
        SplashActivity gdt = JavaApp.splash(true, true);
        // With weight 5 against 0, source 2 is the only one that can be drawn.
        assertNotNull(gdt.splashAd);
        AppStart.next(MainActivity.class);

        // weights summing to 0 keep the first source, Pangle
        StatConfig.receiveCustomProperty("splash_weights", "[{\"source\":2,\"weight\":0}]");
        SplashActivity pangle = JavaApp.splash(true, true);
        assertEquals(1, pangle.splashSource);
        assertNull(pangle.splashAd);
        AppStart.next(MainActivity.class);

        // an unknown source loads no ad, and the jump is cancelled: the splash stays
        StatConfig.receiveCustomProperty("splash_weights", "[{\"source\":3,\"weight\":1}]");
        JavaApp.splash(true, true);
        idle3s();
        assertFalse(started());
    }

    @Test
    public void auditModeShowsNoAdAndNoWatermarkTab() {
        // The audit flag and the sticky event are both set before the splash exists.
        UserManager.getInstance().auditMode = true;
        EventBus.getDefault().postSticky(new AuditModeEvent());
        JavaApp.splash(true, true);
        assertFalse(started());
        idle3s();
        MainActivity main = AppStart.next(MainActivity.class);
        assertFalse(started());
        // Audit mode leaves three tabs, and the loop checks that none of them carries the
        // watermark tag.
        assertEquals(3, main.homeTab.getTabCount());
        for (int i = 0; i < 3; i++) {
            assertFalse("TAG_FRAG_WATERMARK".equals(main.homeTab.getTabAt(i).getTag()));
        }
        assertNull(main.fresherTipsPopup);
    }
}
