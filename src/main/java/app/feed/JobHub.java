package app.feed;

import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Drives one worker's jobs: run() starts a timer that runs JobPollTask every dataLoadDelay ms
 * (the worker's time-delay load strategy). The poll task cancels the timer and clears it once no
 * job is waiting, so the next registration starts a new one.
 */
public final class JobHub implements JobRunnable {
    public final ConcurrentHashMap<String, DataLoadJob<? extends Object, ? extends JobParams>> jobs;
    public final WorkerConfigSettingEntity config;
    public final TaskManager taskManager;
    public Timer timer;

    public JobHub(ConcurrentHashMap<String, DataLoadJob<? extends Object, ? extends JobParams>> jobs,
                  WorkerConfigSettingEntity config, TaskManager taskManager) {
        this.jobs = jobs;
        this.config = config;
        this.taskManager = taskManager;
    }

    @Override
    public synchronized <R, P extends JobParams> void run() {
        if (timer != null) {
            return;
        }
        timer = new Timer();
        timer.schedule(new JobPollTask(this), config.dataLoadDelay, config.dataLoadDelay);
    }
}
