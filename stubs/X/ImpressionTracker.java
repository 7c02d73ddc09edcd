package X;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Plain stand-in for the outside event log's impression event (a running count, the key, the
 * value and the source that Y.ACallableS0S2200000_1 carries): its name appears nowhere in the
 * tree, so nothing is logged.
 */
public final class ImpressionTracker {
    public static void logImpression(AtomicInteger count, String key, String value, String source) {
    }

    private ImpressionTracker() {
    }
}
