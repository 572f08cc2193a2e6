// Stand-in for the Pangle downloader (vendor.sdk.app.download.core.retry), which no registry here serves.
package vendor.sdk.app.download.core.retry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import vendor.sdk.app.download.core.log.DownloadLogger;

/**
 * Holds the download jobs waiting for a retry, by job id, until the retry service starts the job
 * of that id ({@link RetryJobRunnable}).
 */
public final class RetryScheduler {
    private static final RetryScheduler INSTANCE = new RetryScheduler();

    private final Map<Integer, Runnable> jobs = new ConcurrentHashMap<>();

    private RetryScheduler() {
    }

    public static RetryScheduler getInstance() {
        return INSTANCE;
    }

    /**
     * Holds {@code job} to be run again when the retry of {@code jobId} starts; replaces a job
     * held under the same id.
     */
    public void schedule(int jobId, Runnable job) {
        jobs.put(jobId, job);
    }

    /**
     * Runs the job held under {@code jobId} once and lets it go; logs when none is held.
     */
    public void runJob(int jobId) {
        Runnable job = jobs.remove(jobId);
        if (job == null) {
            DownloadLogger.log("RetryScheduler", "no job scheduled, id = " + jobId);
            return;
        }
        job.run();
    }
}
