package app.feed;

/**
 * Publish analysis result: the stage that started but never finished.
 */
public final class StageMarker extends AbsStrategyBase {
    public final String stage;

    public StageMarker(String stage) {
        super((byte) 0);
        this.stage = stage;
    }
}
