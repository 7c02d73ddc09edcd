package app.feed;

/**
 * No-op implementation of MessageCallback2.
 */
public final class EmptyAccountListener implements MessageCallback2 {

    @Override
    public final void onMessage(String message) {
        // no-op
    }

}
