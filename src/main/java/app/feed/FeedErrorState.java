package app.feed;

import java.util.concurrent.CountDownLatch;

/**
 * State shared by the first recommend feed requests of a launch: whether a request failed for
 * network reasons, the launch stage (1 to 3 make a failed request wait for the latch), and the
 * latch that releases it.
 */
public final class FeedErrorState {
    public static volatile boolean networkError;
    public static volatile int stage;
    public static volatile boolean waiting;
    public static volatile CountDownLatch latch;

    private FeedErrorState() {
    }
}
