package app.feed;

/**
 * Publish analysis result: the upload reached a successful CA stage.
 */
public final class SuccessStrategy extends AbsStrategyBase {
    public static final SuccessStrategy instance = new SuccessStrategy();

    private SuccessStrategy() {
        super((byte) 0);
    }
}
