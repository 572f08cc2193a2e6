/*
 * Robolectric test for RetryJobSchedulerService: the manifest must protect it with the job-service
 * bind permission, and onStartJob with a job id must run only the task RetryScheduler holds under
 * that id. Two tasks are scheduled under ids 41 and 42, and the service is created and started
 * with id 41. The latches show that task 41 ran within 5 s and task 42 did not within 200 ms.
 * onStartJob returns false both for that job and for null parameters.
 */
package com.ss.android.socialbase.downloader.impls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import vendor.sdk.app.download.core.retry.RetryScheduler;

/** The job scheduler starts the retry service with a job id; the service reruns that download job. */
@RunWith(RobolectricTestRunner.class)
public class RetryJobSchedulerServiceTest {

    private static JobParameters job(int id) {
        // Only the job id is set; every other argument is null, 0 or false.
        return new JobParameters(null, null, id, null, null, null, 0, false, false, false, null, null, null);
    }

    @Test
    public void startedJobRetriesTheDownloadJobOfItsId() throws Exception {
        PackageManager pm = ApplicationProvider.getApplicationContext().getPackageManager();
        ServiceInfo info = pm.getServiceInfo(new ComponentName(ApplicationProvider.getApplicationContext(), RetryJobSchedulerService.class), 0);
        // The system binds a JobService only when its manifest entry requires this permission.
        assertEquals("android.permission.BIND_JOB_SERVICE", info.permission);

        CountDownLatch retried = new CountDownLatch(1);
        CountDownLatch other = new CountDownLatch(1);
        RetryScheduler.getInstance().schedule(41, retried::countDown);
        RetryScheduler.getInstance().schedule(42, other::countDown);
        RetryJobSchedulerService service = Robolectric.buildService(RetryJobSchedulerService.class).create().get();
        // False tells the scheduler that no work stays pending on this job; the retry may run on
        // another thread, hence the latch wait below.
        assertFalse(service.onStartJob(job(41)));
        assertTrue(retried.await(5, TimeUnit.SECONDS));
        assertFalse(other.await(200, TimeUnit.MILLISECONDS));
        // Null parameters also give false, with no exception.
        assertFalse(service.onStartJob(null));
    }
}
