package com.elrodex.youliao.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.elrodex.youliao.AppStart;
import com.ipm.nowm.base.BaseApp;

import org.robolectric.Robolectric;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.time.Duration;

import app.core.common.net.user.UserManager;

/** Starts the Java screens the way their own code does: ui.home.SplashActivity, then ui.home.MainActivity. */
public final class JavaApp {
    public static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private JavaApp() {
    }

    public static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Builds the splash as the system does when something starts it. */
    public static SplashActivity splash(boolean granted, boolean agreed) {
        enableClicks();
        if (granted) {
            shadowOf(app()).grantPermissions(PERMISSIONS);
        }
        BaseApp.getPrefs().edit().putBoolean("tag_splash_anp", agreed).commit();
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** A returning user with every permission: the splash hands over to the main screen. */
    public static MainActivity main() {
        splash(true, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return AppStart.next(MainActivity.class);
    }

    /**
     * ButterKnife ignores clicks until a post to the main looper enables them again; a test that
     * ended before that post ran (Robolectric drops it) would leave them off for the next one.
     */
    private static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Puts back the process-wide state one test may change. */
    public static void reset() {
        shadowOf(Looper.getMainLooper()).idle();
        UserManager.getInstance().auditMode = false;
        UserManager.getInstance().newUser = false;
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        com.tencent.stat.StatConfig.receiveCustomProperty("splash_weights", null);
    }
}
