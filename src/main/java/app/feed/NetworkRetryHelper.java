/*
 * Schedules automatic feed retries on a view's message queue while the network is down, and
 * cancels them on reset. scheduleRetry posts the shared retryRunnable with a growing delay and
 * bumps retryCount, and reset clears the count and flags, removes any pending post and unregisters
 * networkListener. The remote switch and the request monitor's limit can stop scheduling outright.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.view.View;

import com.ss.android.ugc.aweme.utils.NetworkObserverServiceImpl;
import com.ss.android.ugc.aweme.network.INetworkObserverService;

public final class NetworkRetryHelper {
    public static boolean sIsVisible;
    public static boolean sIsPaused;
    public static boolean sIsLoaded;

    public final View view;
    public final NetworkRefreshCallback callback;
    public ConfigSnapshot networkListener;
    public boolean hasStarted;
    public boolean isRetrying;
    public int retryCount;
    public Runnable retryRunnable;

    public NetworkRetryHelper(View view, NetworkRefreshCallback callback) {
        this.view = view;
        this.callback = callback;
        // Made once and reused, so removeCallbacks in reset cancels the very instance that
        // scheduleRetry posted.
        ARunnableS2S0100000_1 retryAction = new ARunnableS2S0100000_1(this, 210);
        this.retryRunnable = retryAction;
    }

    public final void scheduleRetry() {
        // Nothing is posted while auto refresh is off or the monitor reports its limit reached,
        // and retryCount does not change then.
        if (!NoNetworkRefreshConfig.isNoNetworkAutoRefreshEnabled() || NoNetworkRefreshRequestMonitor.isOverLimit()) {
            return;
        }
        int count = retryCount;
        // Counts 0 to 3 give four posts at most. For example, retryCount 2 maps to 10000 ms and
        // leaves 3, while retryCount 4 posts nothing until reset sets it back to 0.
        if (count <= 3) {
            View targetView = view;
            if (targetView != null) {
                // Back off: immediate first, then 5s, 10s and 30s.
                long delay = 0L;
                if (count != 1) {
                    if (count != 2) {
                        if (count == 3) {
                            delay = 30000L;
                        }
                    } else {
                        delay = 10000L;
                    }
                } else {
                    delay = 5000L;
                }
                // The count grows only when a post is made, so a null view leaves it unchanged.
                retryCount = count + 1;
                targetView.postDelayed(retryRunnable, delay);
            }
        }
    }

    public final void reset() {
        retryCount = 0;
        isRetrying = false;
        hasStarted = false;
        // The same runnable instance must be passed here for the pending post to be found.
        view.removeCallbacks(retryRunnable);
        ConfigSnapshot listener = networkListener;
        if (listener != null) {
            INetworkObserverService impl = NetworkObserverServiceImpl.getInstance();
            impl.removeObserver(listener);
        }
    }
}
