package app.feed;

/**
 * Listener that triggers a LifecycleManager flush on stop.
 */
public final class LifecycleCallbackAdapter implements NetworkConnectivityListener {

    @Override
    public final void onStart() {
        // no-op: flush is only triggered on stop
    }

    @Override
    public final void onStop() {
        // This adapter holds no state, so every stop triggers the same static flush.
        LifecycleManager.flush();
    }

}
