package app.feed;

/** Publish analysis result when the records hold no "CP" stage. */
public final class DefaultStrategy extends AbsStrategyBase {
    public static final DefaultStrategy instance = new DefaultStrategy();

    private DefaultStrategy() {
        super((byte) 0);
    }
}
