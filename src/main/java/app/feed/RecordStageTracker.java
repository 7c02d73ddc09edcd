package app.feed;

/** Keeps the stage the record page's state machine is in, as the page reports it. */
public final class RecordStageTracker {
    public static final RecordStageTracker instance = new RecordStageTracker();

    private volatile RecordStage stage = RecordStage.RECORD_ON_NONE;

    public void report(RecordStage stage) {
        this.stage = stage;
    }

    public RecordStage getStage() {
        return stage;
    }
}
