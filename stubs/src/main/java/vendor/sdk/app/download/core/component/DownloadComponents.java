// Stand-in for the Pangle downloader (vendor.sdk.app.download.core.component), which no registry here serves.
package vendor.sdk.app.download.core.component;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The downloader's shared parts: the application context and the executor its jobs run on.
 */
public final class DownloadComponents {
    private static volatile Context appContext;
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    private DownloadComponents() {
    }

    /**
     * Keeps the application context of the given one.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
