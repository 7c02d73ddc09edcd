package app.feed;

/**
 * Ties the host's listener to a publish progress panel. The panel may report its end more than
 * once (on dismiss and again on destroy); the host hears each of start and stop at most once.
 */
public final class PublishServiceBinderHelper implements StateListener {
    public final StateListener listener;
    private boolean started;
    private boolean stopped;

    public PublishServiceBinderHelper(StateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        if (started) {
            return;
        }
        started = true;
        listener.onStart();
    }

    @Override
    public void onStop() {
        if (stopped) {
            return;
        }
        stopped = true;
        listener.onStop();
    }
}
