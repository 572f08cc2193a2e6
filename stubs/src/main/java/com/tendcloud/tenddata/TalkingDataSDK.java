// Stand-in for TalkingData (com.tendcloud.tenddata), which no registry here serves.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

/**
 * Page-view analytics. Nothing is sent anywhere: each page start and end is logged.
 */
public final class TalkingDataSDK {
    private TalkingDataSDK() {
    }

    public static void onPageBegin(Context context, String pageName) {
        Log.i("TalkingDataSDK", "onPageBegin " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.i("TalkingDataSDK", "onPageEnd " + pageName);
    }
}
