/*
 * On stop, retries the disk-resumed publish and then removes the ConfigSnapshot held in the shared
 * reference from the network observer service. onStart does nothing.
 */
package app.feed;

import com.ss.android.ugc.aweme.utils.NetworkObserverServiceImpl;

public final class NetworkObserverUnbinder implements NetworkConnectivityListener {
    public ObjectRef4 holder;

    public NetworkObserverUnbinder(ObjectRef4 ref) {
        this.holder = ref;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
        CreativePublishRecover.retryDiskResumePublish();
        // The holder may still be empty when stop arrives, in which case no observer is removed.
        ConfigSnapshot element = (ConfigSnapshot) this.holder.element;
        if (element != null) {
            NetworkObserverServiceImpl.getInstance().removeObserver(element);
        }
    }
}
