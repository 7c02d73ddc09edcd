package app.feed;

/** Retrying from the feed's status view refreshes the feed. */
public final class StatusViewRetryCallback implements Runnable {
    public final AbsFeedFragment fragment;

    public StatusViewRetryCallback(AbsFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refresh(0);
    }
}
