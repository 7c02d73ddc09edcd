package app.feed;

/**
 * Publish analysis result: the stage that failed and its error code.
 */
public final class StageResult extends AbsStrategyBase {
    public final String code;
    public final String stage;

    public StageResult(String code, String stage) {
        super((byte) 0);
        this.code = code;
        this.stage = stage;
    }
}
