package app.feed;

import com.bytedance.geckox.OptionCheckUpdateParams;

import java.util.Collections;
import java.util.Map;

/**
 * Plain stand-in for the offline-package SDK's lazy update check, the lazy counterpart of
 * UpdateTask: UpdateClient queues one per lazy request on the lazy updater's io executor. The
 * update server and the package download are not part of this build, so running it fetches
 * nothing and tells the caller's listener, if any, that the check failed.
 */
public final class LazyTask implements Runnable {
    public final OptionCheckUpdateParams params;

    public LazyTask(LazyUpdater updater, int clientId, OptionCheckUpdateParams params, Map channels, String group) {
        this.params = params;
    }

    @Override
    public void run() {
        UpdateListener listener = params == null ? null : params.listener;
        if (listener != null) {
            // No local versions were read, as no check ran.
            listener.onCheckFail(Collections.emptyMap(), new UnsupportedOperationException("lazy update check is not available"));
        }
    }
}
