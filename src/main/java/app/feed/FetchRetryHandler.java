package app.feed;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Runs when the wait after a failed MSISDN fetch ends: starts a new zero-rating run with the
 * FETCH_RETRY trigger, on the context the manager was set up with. A failed retry does not
 * schedule another one, since FetchMsisdnCallback waits again only for other triggers.
 */
public final class FetchRetryHandler implements TaskContinuation<Void, Object> {
    public static final FetchRetryHandler INSTANCE = new FetchRetryHandler();

    @Override
    public Object then(TaskExecutor<Void> task) {
        WeakReference<Context> ref = ManagerProxy.getContextRef();
        Context context = ref != null ? ref.get() : null;
        // Without a live context there is no run to start.
        if (context != null) {
            ManagerProxy.INSTANCE.init(context, FetchTrigger.FETCH_RETRY);
        }
        return null;
    }
}
