package app.feed;

/**
 * One of the two marker values ParamMap keeps as they are instead of turning them into text; the
 * single instance is the marker.
 */
public final class NullSentinelA {
    public static final NullSentinelA INSTANCE = new NullSentinelA();

    private NullSentinelA() {
    }
}
