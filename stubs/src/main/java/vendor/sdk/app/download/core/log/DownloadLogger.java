// Stand-in for the Pangle downloader (vendor.sdk.app.download.core.log), which no registry here serves.
package vendor.sdk.app.download.core.log;

import android.util.Log;

/**
 * The downloader's log.
 */
public final class DownloadLogger {
    private DownloadLogger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
