package app.feed;

import java.util.concurrent.Future;

/** The handle of a timeout scheduled on an executor: disposing it cancels the scheduled task. */
public final class FutureHandle implements TimeoutHandle {
    public final Future<?> future;

    public FutureHandle(Future<?> future) {
        this.future = future;
    }

    @Override
    public void dispose() {
        future.cancel(false);
    }
}
