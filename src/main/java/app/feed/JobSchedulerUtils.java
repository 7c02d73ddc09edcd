/*
 * Schedules and cancels one persisted JobScheduler job with the fixed id 13400001. scheduleJob
 * first cancels a pending job with that id. It then takes the job service class from its argument
 * or from the current tracker host, picks a delay from the UTC clock and schedules the job. It
 * reports its result through ZeroRatingTracker.reportJobScheduler, and any throwable is wrapped
 * and reported as a failure. Both methods get the scheduler through getJobScheduler, which yields
 * null when the service is missing or of another type.
 */
package app.feed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import kotlin.Unit;

public final class JobSchedulerUtils {

    public static void scheduleJob(Context context, Class<?> clz) {
        Object obj;
        try {
            JobScheduler jobScheduler = JobSchedulerUtils.getJobScheduler(context);
            if (jobScheduler == null) {
                ZeroRatingTracker.reportJobScheduler(false, "init job scheduler failed");
                return;
            }
            Iterable<JobInfo> jobs = jobScheduler.getAllPendingJobs();
            ArrayList<JobInfo> pendingJobs = new ArrayList<>();
            // Collects pending jobs with id 13400001 until the first job with another id ends the
            // loop. If any were collected, the old job is cancelled before rescheduling.
            for (JobInfo job : jobs) {
                JobInfo jobInfo = job;
                if (jobInfo.getId() != 13400001) {
                    break;
                }
                pendingJobs.add(job);
            }
            if (!pendingJobs.isEmpty()) {
                cancelJob(context);
            }

            // With no class given, the job service class comes from the current tracker host. No
            // host, or no service, ends in an "error job service clazz" report.
            if (clz == null) {
                DataFreeHost service = ManagerProxy.currentTracker();
                if (service != null) {
                    JobService jobService = service.getJobService();
                    clz = jobService != null ? jobService.getClass() : null;
                } else {
                    clz = null;
                }
            }
            if (clz == null) {
                ZeroRatingTracker.reportJobScheduler(false, "error job service clazz");
                return;
            }
            JobInfo.Builder builder = new JobInfo.Builder(13400001, new ComponentName(context, clz));

            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            int hour = (calendar.get(Calendar.HOUR_OF_DAY));
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);

            long delay;
            // Before 19:00 UTC the delay is the configured scheduledJobInterval, or one hour when
            // no host or config is available.
            if (hour < 19) {

                DataFreeHost freeHost = ManagerProxy.currentTracker();
                if (freeHost != null) {
                    ConfigModel timerValueMap = freeHost.getSimInfo();
                    if (timerValueMap != null) {
                        delay = timerValueMap.scheduledJobInterval;
                    } else {
                        delay = 1L * 60 * 60 * 1000;
                    }
                } else {
                    delay = 1L * 60 * 60 * 1000;
                }

            } else {
                // Run shortly after the next UTC midnight
                delay = 1000L * ((23 - hour) * 60 * 60 + (59 - minute) * 60 + (59 - second) + 10);
            }

            builder.setMinimumLatency(delay);
            // NETWORK_TYPE_NONE puts no network condition on the job.
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE);
            // A persisted job survives a reboot. Android requires the RECEIVE_BOOT_COMPLETED
            // permission for this, and schedule throws without it; the catch below reports that
            // error.
            builder.setPersisted(true);
            final JobInfo info = builder.build();
            final JobScheduler jobScheduler2 = JobSchedulerUtils.getJobScheduler(context);

            if (jobScheduler2 != null) {
                Integer res = jobScheduler2.schedule(info);
                // schedule returns RESULT_SUCCESS or RESULT_FAILURE; anything but success is
                // reported as "system error".
                if (res != null && res == JobScheduler.RESULT_SUCCESS) {
                    info.getId();
                    ZeroRatingTracker.reportJobScheduler(true, null);
                } else {
                    info.getId();
                    ZeroRatingTracker.reportJobScheduler(false, "system error");
                }
            } else {
                info.getId();
                ZeroRatingTracker.reportJobScheduler(false, "system error");
            }


            obj = Unit.INSTANCE;
        } catch (Throwable th) {
            // Any throwable, including one from a null context, is wrapped so that exceptionOrNull
            // can pass its message to the report.
            obj = new ErrorWrapper(th);
        }
        Throwable exOrNull = ResultErrorUtils.exceptionOrNull(obj);
        if (exOrNull != null) {
            String errorMessage = exOrNull.getMessage();
            ZeroRatingTracker.reportJobScheduler(false, exOrNull.getMessage());
        }
    }

    /**
     * Cancels job 13400001 when the scheduler is available. Errors are wrapped and are neither
     * rethrown nor reported.
     */
    public static void cancelJob(Context context) {
        Object obj;
        try {
            JobScheduler jobScheduler = JobSchedulerUtils.getJobScheduler(context);
            if (jobScheduler != null) {
                jobScheduler.cancel(13400001);
                obj = Unit.INSTANCE;
            } else {
                obj = null;
            }
        } catch (Throwable cause) {
            obj = new ErrorWrapper(cause);
        }
        Throwable exceptionOrNull = ResultErrorUtils.exceptionOrNull(obj);
        if (exceptionOrNull != null) {
            String msg2 = exceptionOrNull.getMessage();
        }
    }

    public static JobScheduler getJobScheduler(Context context) {
        JobScheduler jobScheduler;
        // "jobscheduler" is the value of Context.JOB_SCHEDULER_SERVICE. A missing or differently
        // typed service gives null.
        Object systemService = context.getSystemService("jobscheduler");
        if (!(systemService instanceof JobScheduler)) {
            systemService = null;
        }
        jobScheduler = (JobScheduler) systemService;
        return jobScheduler;
    }

}
