/*
 * A shared Callable that fetches the offline feed list from OfflineModeServiceImpl and returns
 * null instead of throwing when that call fails.
 */
package app.feed;

import com.ss.android.ugc.aweme.offlinemode.business.OfflineModeServiceImpl;

import java.util.concurrent.Callable;

public final class OfflineModeCallable<V> implements Callable {
    public static final OfflineModeCallable INSTANCE = new OfflineModeCallable<>();

    @Override
    public final Object call() {
        try {
            return OfflineModeServiceImpl.getInstance().getOfflineFeedList();
        } catch (Throwable ignore) {
        }
        return null;
    }
}
