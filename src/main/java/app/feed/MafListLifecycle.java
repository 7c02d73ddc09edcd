package app.feed;

import com.ss.android.ugc.aweme.utils.NetworkObserverServiceImpl;

public final class MafListLifecycle implements ForegroundListener {

    public MafListLifecycle() {}

    @Override
    public void onStopped() {
        RecUserCache.Companion.onStop();
    }

    /**
     * Clears the persisted paging state, then releases stores and unregisters observers and
     * listeners.
     */
    @Override
    public void onDestroyed() {
        RecUserCache cache = RecUserCache.instance;
        if (cache != null) {
            cache.getObserver().store.clear();
            cache.getLocalStore().release();
            cache.getRepo().release();

            MafListRepository z = cache.getObserver();
            NetworkObserverServiceImpl.getInstance().removeObserver(z.requestClient);

            FollowServiceProxy inst = FollowServiceProxy.instance;
            inst.removeFollowStatusListener(cache.getFollowStatusListener());

            FollowServiceProxy inst2 = FollowServiceProxy.instance;
            inst2.removeUserListener(cache.getFollowChangeListener());
        }

        // Cleared even when no cache existed.
        RecUserCache.instance = null;
    }
}
