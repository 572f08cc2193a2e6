// Stand-in for the Pangle downloader (vendor.sdk.app.download.core.retry), which no registry here serves.
package vendor.sdk.app.download.core.retry;

/**
 * Runs the retry of one job id: the download job the scheduler holds under that id.
 */
public class RetryJobRunnable implements Runnable {
    private final RetryScheduler scheduler;
    private final int jobId;

    public RetryJobRunnable(RetryScheduler scheduler, int jobId) {
        this.scheduler = scheduler;
        this.jobId = jobId;
    }

    @Override
    public void run() {
        scheduler.runJob(jobId);
    }
}
