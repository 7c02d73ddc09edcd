package app.feed;

/**
 * Publish analysis result that names no stage, only a reason such as "CONFLICT" or "UNKNOW".
 */
public final class ErrorStrategy extends AbsStrategyBase {
    public final String reason;

    public ErrorStrategy(String reason) {
        super((byte) 0);
        this.reason = reason;
    }
}
