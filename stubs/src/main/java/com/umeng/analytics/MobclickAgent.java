// Stand-in for Umeng (com.umeng.analytics), which no registry here serves.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Custom analytics events. Nothing is sent anywhere: each event is logged.
 */
public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        Log.i("MobclickAgent", "onEvent " + eventId + " " + attributes);
    }
}
