/*
 * Ties FollowRetryManager to foreground events. A stop is passed to the manager's companion, and a
 * destroy tears down the current instance and clears it.
 */
package app.feed;

import android.os.Handler;

import com.ss.android.ugc.aweme.utils.NetworkObserverServiceImpl;

public final class FollowRetryListener implements ForegroundListener {

    @Override
    public void onStopped() {
        FollowRetryManager.Companion.onStop();
    }

    @Override
    public void onDestroyed() {
        FollowRetryManager manager = FollowRetryManager.instance;
        if (manager != null) {
            // Queues a cached task on the record store's executor before the stores are released.
            manager.recordStore.service.execute(LambdaDispatch.getCached(5));
            manager.store.release();
            manager.syncer.release();

            Handler h = manager.mainHandler;
            // Removes every pending callback and message, so nothing already posted to the main
            // handler runs after teardown.
            h.removeCallbacksAndMessages(null);

            NetworkObserverServiceImpl.getInstance().removeObserver(manager.networkObserver);
            FollowServiceProxy.instance.removeFollowStatusListener(manager.onFollowStatusChanged);
            FollowServiceProxy.instance.removeUserListener(manager.onUserUpdated);
            EventBus.unregister("follow_retry", manager);
        }

        // Cleared even when no instance existed.
        FollowRetryManager.instance = null;
    }
}
