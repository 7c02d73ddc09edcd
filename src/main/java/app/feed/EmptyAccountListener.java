package app.feed;

/**
 * No-op implementation of AccountLogCallback.
 */
public final class EmptyAccountListener implements AccountLogCallback {

    @Override
    public final void onMessage(String message) {
        // no-op
    }

}
