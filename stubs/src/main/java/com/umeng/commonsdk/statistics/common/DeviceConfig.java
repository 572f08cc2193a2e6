// Stand-in for Umeng (com.umeng.commonsdk.statistics.common), which no registry here serves.
package com.umeng.commonsdk.statistics.common;

import android.content.Context;
import android.provider.Settings;

/**
 * The device identifiers the analytics SDK reports.
 */
public final class DeviceConfig {
    /** The MAC address Android 6 and later give every app. */
    private static final String HIDDEN_MAC = "02:00:00:00:00:00";

    private DeviceConfig() {
    }

    /**
     * The device's Android id.
     */
    public static String getDeviceIdForGeneral(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getMac(Context context) {
        return HIDDEN_MAC;
    }
}
