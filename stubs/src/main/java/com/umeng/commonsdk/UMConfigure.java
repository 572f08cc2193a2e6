// Stand-in for Umeng (com.umeng.commonsdk), which no registry here serves.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Starts the analytics SDK. Nothing is sent anywhere: the settings are logged.
 */
public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType,
                            String pushSecret) {
        Log.i("UMConfigure", "init appKey=" + appKey + " channel=" + channel
                + " deviceType=" + deviceType);
    }
}
