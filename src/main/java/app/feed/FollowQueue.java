/*
 * Runs queued follow retries one request at a time: pending holds waiting records, inFlight holds
 * those being requested, and running gates the work. processNext hands records that are not due to
 * scheduler.enqueue. For the first due record, it registers the record with the scheduler, marks
 * it in flight, and sends the request on the default thread pool. If more records wait, it posts a
 * ScheduleCheck after config.retryDelayMillis. isIdle stops the queue once both collections are
 * empty.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.os.Handler;
import android.os.Looper;

import com.ss.android.ugc.aweme.relation.api.FollowApi;

import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FollowQueue {
    public final FollowConfig config;
    public volatile FollowEvent current = UnknownTrigger.INSTANCE;
    public final FollowApi api;
    public final Handler handler;
    public final Set<FollowRecord> inFlight = new LinkedHashSet<>();
    public final LinkedList<FollowRecord> pending = new LinkedList<>();
    public volatile boolean running;
    public final FollowTaskScheduler scheduler;

    public FollowQueue(Looper looper, FollowConfig followConfig, FollowTaskScheduler followTaskScheduler) {
        this.config = followConfig;
        this.scheduler = followTaskScheduler;
        this.api = FollowApiFactory.createFollowApi();
        this.handler = new Handler(looper);
    }

    /**
     * Returns at once; the RequestCallable runs on ThreadPools.defaultExecutor.
     */
    public final TaskExecutor<TaskExecutor<Unit>> requestFollow(Map<String, String> map, Function2<? super Boolean, ? super Boolean, Unit> function2) {
        return FunctionTaskExecutors.submitAsync(ThreadPools.defaultExecutor(), new RequestCallable(function2, this, map, 2));
    }

    public final void reset() {
        this.running = false;
        this.pending.clear();
        this.inFlight.clear();
        this.scheduler.clear();
    }

    public final void release() {
        reset();
    }

    public final void remove(FollowRecord followRecord) {
        this.pending.remove(followRecord);
        this.inFlight.remove(followRecord);
        // If this emptied both collections while the queue was running, isIdle stops the queue and
        // clears the scheduler.
        isIdle();
    }

    /**
     * With continueRunning false the queue is reset first, so the call ends idle. Example: pending
     * [A stale, B due, C] enqueues A, requests B, and posts a check because C remains.
     */
    public final void processNext(boolean continueRunning) {
        if (!isIdle()) {
            if (!continueRunning) {
                reset();
            }
            while (!this.pending.isEmpty()) {
                FollowRecord followRecord = this.pending.poll();
                if (followRecord != null) {
                    if (!followRecord.isDue(this.config)) {
                        remove(followRecord);
                        // Enqueued after remove, whose isIdle may clear the scheduler, so this
                        // record stays scheduled.
                        this.scheduler.enqueue(followRecord);
                    } else {
                        this.scheduler.enqueueWithCallback(followRecord, this.current);
                        this.inFlight.add(followRecord);
                        requestFollow(followRecord.params, new FollowQueueConnectRetryCallback(this, followRecord, 1));
                        if (!this.pending.isEmpty()) {
                            this.handler.postDelayed(new ARunnableS2S0100000_1(new ScheduleCheck(this), 310), this.config.retryDelayMillis);
                        }
                        return;
                    }
                }
            }
            isIdle();
        }
    }

    public final boolean isIdle() {
        if (!this.running) {
            return true;
        }
        if (!this.pending.isEmpty() || !this.inFlight.isEmpty()) {
            return false;
        }
        this.running = false;
        this.scheduler.clear();
        return true;
    }
}
