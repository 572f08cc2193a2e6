/*
 * Robolectric tests of ad SDK start-up. The first checks the flag left by the app's own start and
 * that a launcher-built splash has a non-null getMTTAdNative(). The second clears the flag, sets
 * the CHANNEL meta-data, reruns AdSdkInitializer.init and expects the flag to stay false and the
 * splash to have none.
 */
package com.elrodex.youliao;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdSdkInitializer;

/** The ad SDK is started with the app, except in the huawei channel. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkStartTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Builds the splash from the package's launch intent, so it starts as the launcher would start
     * it.
     */
    private SplashActivity splash() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    @Test
    public void appStartInitializesTheAdSdkForTheSplash() {
        assertTrue(AdSdkInitializer.initialized);
        assertNotNull(splash().getMTTAdNative());
    }

    @Test
    public void huaweiChannelLeavesTheAdSdkOff() {
        // Reset first: the app's start already set the flag, which would hide what this init call
        // does.
        AdSdkInitializer.initialized = false;
        // The channel is changed in the shadow package manager's live package info, so init reads
        // the new value without a reinstall.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("CHANNEL", "huawei");
        AdSdkInitializer.INSTANCE.init(app);
        assertFalse(AdSdkInitializer.initialized);
        assertNull(splash().getMTTAdNative());
    }
}
