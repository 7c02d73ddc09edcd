/*
 * On stop, asks the network change monitor to dispatch unless its checking flag is set; onStart
 * does nothing.
 */
package app.feed;

public final class TargetLifecycleAdapter implements NetworkConnectivityListener {
    public NetworkChangeMonitor target;

    public TargetLifecycleAdapter(NetworkChangeMonitor monitor) {
        this.target = monitor;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
        if (!this.target.checking) {
            this.target.dispatch();
        }
    }
}
