package com.elrodex.youliao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;

import java.time.Duration;

import app.ui.SpUtils;

/** Starts the app the way the launcher does and follows it from screen to screen. */
public final class AppStart {
    private AppStart() {
    }

    /** A returning user (consent given on an earlier start): the launcher's splash hands over to the main screen. */
    public static MainActivity main() {
        SpUtils.Companion.instance().put("isOpenApp", false);
        Application app = ApplicationProvider.getApplicationContext();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return next(MainActivity.class);
    }

    /** Marks the session logged in, as the WeChat login leaves it (the server learns of it through ServerRule.server.signIn()). */
    public static void loggedIn() {
        SpUtils.Companion.instance().put("logonWeChar", true);
    }

    /** Builds and shows the activity that the app started last, checking that it is of the given class. */
    public static <T extends Activity> T next(Class<T> type) {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " to start, got " + intent);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
