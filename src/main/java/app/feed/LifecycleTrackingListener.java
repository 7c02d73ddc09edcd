/*
 * Wraps a StateListener: after the delegate handles start, the default publish observers are
 * registered with PublishManager, and after it handles stop they are unregistered.
 */
package app.feed;

public final class LifecycleTrackingListener implements StateListener {
    public StateListener delegate;
    public LifecycleTrackingListener(StateListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onStart() {
        delegate.onStart();
        PublishManager.getInstance().register(PublishObservers.DEFAULT);
    }

    @Override
    public final void onStop() {
        delegate.onStop();
        PublishManager.getInstance().unregister(PublishObservers.DEFAULT);
    }
}
