// Stand-in for Pangle (com.bytedance.sdk.openadsdk), which no registry here serves.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

/**
 * Entry point of the ad SDK. There is no ad network here: init succeeds at once, and the ads the
 * manager's {@link TTAdNative} hands out are the stand-ins described there.
 */
public final class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    /**
     * Starts the SDK with the given settings and reports success to the callback.
     */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        Log.i("TTAdSdk", "init appId=" + config.getAppId() + " appName=" + config.getAppName());
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    /**
     * Told how {@link #init} ended.
     */
    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }
}
