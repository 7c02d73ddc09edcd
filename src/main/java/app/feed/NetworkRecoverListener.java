package app.feed;

import com.ss.android.ugc.aweme.utils.NetworkObserverServiceImpl;

/**
 * Waits for the network to come back to retry the drafts whose upload was cut off; it retries
 * once, then stops observing. The holder gives it the observer it was registered under.
 */
public final class NetworkRecoverListener implements NetworkConnectivityListener {
    public final ObjectRef<ConfigSnapshot> observer;

    public NetworkRecoverListener(ObjectRef<ConfigSnapshot> observer) {
        this.observer = observer;
    }

    /** The network was lost: nothing to do until it is back. */
    @Override
    public void onStart() {
    }

    /** The network is back. */
    @Override
    public void onStop() {
        ConfigSnapshot registered = observer.element;
        if (registered != null) {
            NetworkObserverServiceImpl.getInstance().removeObserver(registered);
            observer.element = null;
        }
        CreativePublishRecover.retryDiskResumePublish();
    }
}
