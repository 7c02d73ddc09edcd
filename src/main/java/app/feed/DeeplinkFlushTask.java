/*
 * Shared Runnable that calls FeedPendingCallbackManager.flushPending; that call acts only while a
 * request is in REQUEST_SENT.
 */
package app.feed;

public final class DeeplinkFlushTask implements Runnable {

    public static final DeeplinkFlushTask INSTANCE = new DeeplinkFlushTask();


    @Override
    public final void run() {
            FeedPendingCallbackManager.flushPending();
    }
}
