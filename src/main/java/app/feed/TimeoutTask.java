/*
 * Fires when a scheduled request's timer runs out. Requests other than USER_CANCEL or
 * USE_PROVIDERS are marked expired and reported; every request is then released with end true,
 * freeing its slot for the next queued one.
 */
package app.feed;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;

public final class TimeoutTask implements Callable{

    public ScheduledFuture<Integer> future;
    public final VboostCapabilityRequest request;

    public TimeoutTask(VboostCapabilityRequest request) {
        this.request = request;
    }

    @Override
    public final Object call() {
        if (request.timeoutStrategy != TimeoutStrategy.USER_CANCEL && request.timeoutStrategy != TimeoutStrategy.USE_PROVIDERS) {
            request.expired = true;

            ReportManager.getInstance().onRequestExpired(request);
        }

        ManagerHolder.instance.release(request, true);
        // trigger next task.

        return null;
    }
}
