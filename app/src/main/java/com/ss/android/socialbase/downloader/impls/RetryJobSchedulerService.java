/*
 * Dispatches scheduled retry jobs to the downloader: onCreate sets up the download components, and
 * onStartJob posts a retry runnable for the job's id onto their executor, returning false so the
 * system counts the job as done at once.
 */
package com.ss.android.socialbase.downloader.impls;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;

import vendor.sdk.app.download.core.component.DownloadComponents;
import vendor.sdk.app.download.core.log.DownloadLogger;
import vendor.sdk.app.download.core.retry.RetryScheduler;
import vendor.sdk.app.download.core.retry.RetryJobRunnable;

import java.util.Objects;

@TargetApi(21)
public class RetryJobSchedulerService extends JobService {
    public static final int DEFAULT_JOB_ID;

    static {
        DEFAULT_JOB_ID = 0;
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        // Android calls onCreate before onStartJob, so these components are set up before
        // onStartJob takes its executor.
        DownloadComponents.init(this);
    }

    @Override // android.app.job.JobService
    public boolean onStartJob(JobParameters jobParameters) {
        if (jobParameters != null) {
            int jobId = jobParameters.getJobId();
            DownloadLogger.log("RetrySchedulerService", "onStartJob, id = " + jobId);
            RetryScheduler scheduler = RetryScheduler.getInstance();
            // A missing scheduler throws NullPointerException here rather than queuing a runnable
            // that holds null.
            Objects.requireNonNull(scheduler);
            // Run the retry for this job on the downloader's executor
            DownloadComponents.getExecutor().execute(new RetryJobRunnable(scheduler, jobId));
        }
        return false;
    }

    @Override // android.app.job.JobService
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning false asks the system not to reschedule the job when it is stopped.
        return false;
    }
}
