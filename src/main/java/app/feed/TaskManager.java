/*
 * Keeps a scope's data-load jobs and sessions in concurrent maps keyed by job key. observeJob
 * attaches a result listener to a job. When the key is already known, the listener is added only
 * once. Otherwise a placeholder job in PLACE_HOLD state is created holding the listener, reported
 * through JobReporter and then stored under the key.
 */
package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TaskManager {
    public final String scope;
    public final WorkerConfigSettingEntity config;
    public JobRunnable callback;
    public JobDispatcher storage;
    public boolean active;
    public ConcurrentHashMap<String, DataLoadJob<? extends Object, ? extends JobParams>> jobs;
    public ConcurrentHashMap<String, JobSession> sessions;
    public JobDispatcherHolder limiter;
    /** Keys of jobs cancelled for exceeding the job count, so a later lookup can tell why the key is gone. */
    public final ConcurrentHashMap<String, CanceledJobInfo> canceledJobs = new ConcurrentHashMap<>();

    public TaskManager(String scope, WorkerConfigSettingEntity config, JobDispatcher dispatcher, byte flags) {
        this.scope = scope;
        this.config = config;
        this.callback = null;
        this.storage = dispatcher;
        // A new manager starts active, with empty job and session maps and no callback.
        this.active = true;
        this.jobs = new ConcurrentHashMap<>();
        this.sessions = new ConcurrentHashMap<>();
        // The limiter wraps the same dispatcher that storage holds.
        this.limiter = new JobDispatcherHolder(storage);
    }

    public final <R, P extends JobParams> void observeJob(String jobKey, JobResultListener callback) {
        // Locking the manager makes lookup and insert one step, so two observeJob calls for the
        // same new key cannot create two placeholders.
        synchronized(this) {
            DataLoadJob existing = jobs.get(jobKey);
            if (existing != null) {
                // The same listener is never added to a job twice.
                if (!existing.listeners.contains(callback)) {
                    existing.listeners.add(callback);
                }
                return;
            }
            // One timestamp serves as the placeholder's creation time and two of its other time
            // fields.
            long now = System.currentTimeMillis();
            Map map = jobs;
            String loader = this.scope;
            JobParams params = new JobParams();
            params.putParam("insertSource", "observeJobByKey");
            JobState host = JobState.PLACE_HOLD;
            // The worker config's jobExpireTime is passed into the placeholder.
            long partition = this.config.jobExpireTime;
            DataLoadJob created =
                    new DataLoadJob<>(
                            loader,
                            jobKey,
                            params,
                            0,
                            null,
                            now,
                            0L,
                            now,
                            now,
                            0L,
                            partition,
                            true,
                            null,
                            null,
                            host,
                            0,
                            911960);
            created.listeners.add(callback);
            JobReporter.reportFinished(created);
            // The job is reported before it is put in the map.
            map.put(jobKey, created);
        }
    }
}
