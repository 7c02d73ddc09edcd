package app.feed;

/**
 * One of the two marker values ParamMap keeps as they are instead of turning them into text; the
 * single instance is the marker.
 */
public final class NullSentinelB {
    public static final NullSentinelB INSTANCE = new NullSentinelB();

    private NullSentinelB() {
    }
}
