/*
 * Runs as a timer task that schedules a JobHub's queued data-load jobs. Each run counts the jobs
 * already loading in either phase (state for HTTP, loadState for load) and collects those waiting
 * in PREPARE. When nothing waits, it stops the hub's timer. Otherwise it starts prepared HTTP jobs
 * on a thread pool while the loading total stays below DataLoadManager.loadingLimit, then takes
 * load-phase jobs under the same limit.
 */
package app.feed;

import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import lambdas.CallableWrapper;

public final class JobPollTask extends TimerTask {
    public JobHub hub;

    public JobPollTask(JobHub hub) {
        super();
        this.hub = hub;
    }

    @Override
    public final void run() {
        ArrayList prepareHttp = new ArrayList<>();
        ArrayList prepareLoad = new ArrayList<>();
        int loadingHttp = 0;
        int loadingCount = 0;

        for (Map.Entry e : hub.jobs.entrySet()) {
            Object value = e.getValue();
            DataLoadJob job = (DataLoadJob) value;

            if (job.state == JobState.LOADING) {
                loadingHttp++;
            }

            if (job.loadState == DataLoadJobLoadState.LOADING) {
                loadingCount++;
            }

            if (job.state == JobState.PREPARE) {
                prepareHttp.add(job);
            }

            // Jobs already cancelled are left out of the load phase even when their loadState is
            // still PREPARE.
            if (job.loadState == DataLoadJobLoadState.PREPARE && job.state != JobState.CANCEL) {
                prepareLoad.add(job);
            }
        }

        // With nothing waiting, the timer is cancelled and cleared, so the hub needs a new timer
        // before it polls again.
        if (prepareHttp.size() == 0 && prepareLoad.size() == 0) {
            JobHub owner = hub;
            Timer timer = owner.timer;
            if (timer != null) {
                timer.cancel();
            }
            owner.timer = null;
            return;
        }

        // Each started job adds one to the running total. For example, with a limit of 3 and one
        // job already loading, at most two more start in this run.
        while (loadingHttp + loadingCount < DataLoadManager.loadingLimit && prepareHttp.size() > 0) {
            // The list is re-sorted on each pass using the two cached comparators, and its first
            // element is the next job to start.
            ListSorter.sort(prepareHttp, ComparatorFactory.create(
                    LambdaHandler.getCached(165),
                    LambdaHandler.getCached(166)
            ));
            DataLoadJob job = (DataLoadJob) CollectionReadUtils.first(prepareHttp);
            if (job == null) {
                continue;
            }
            prepareHttp.remove(job);
            loadingHttp++;

            // If loading is not allowed, the whole run ends and skips the load phase; this job's
            // state is not changed here, so a later run collects it again.
            if (!DataLoadManager.canLoad()) {
                return;
            }

            CallableWrapper wrapper = new CallableWrapper(hub.taskManager, job.jobKey, 36);
            TaskExecutor.submit(wrapper, ThreadPools.get(), null);
        }

        while (loadingHttp + loadingCount < DataLoadManager.loadingLimit && prepareLoad.size() > 0) {
            DataLoadJob job = (DataLoadJob) CollectionReadUtils.first(prepareLoad);
            if (job == null) {
                continue;
            }
            prepareLoad.remove(job);
            loadingCount++;

            // Unlike the HTTP phase, a refusal here only leaves this loop.
            if (!DataLoadManager.canLoad()) {
                break;
            }

            // Listeners are walked without being notified.
            for (Object listener : job.listeners) {
            }
        }
    }
}
