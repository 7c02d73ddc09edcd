package com.ss.android.ugc.aweme.zero.rating.job;

import app.feed.FetchTrigger;
import app.feed.ManagerProxy;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * The job ZeroRatingServiceImpl.initIfAllowed schedules through JobSchedulerUtils: when it runs,
 * the zero-rating manager starts a fetch with the CLIENT_JOB trigger, as the SIM and network
 * receivers do with theirs. The manager runs the fetch on its own tasks, so the job finishes at
 * once.
 */
public final class ZeroRatingJobService extends JobService {
    public static final ZeroRatingJobService instance = new ZeroRatingJobService();

    @Override
    public boolean onStartJob(JobParameters params) {
        ManagerProxy.INSTANCE.init(this, FetchTrigger.CLIENT_JOB);
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
