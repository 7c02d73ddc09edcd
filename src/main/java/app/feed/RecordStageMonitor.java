package app.feed;

/** Sets the record page's stage on the shared RecordStageTracker. */
public final class RecordStageMonitor {
    public static final RecordStageMonitor INSTANCE = new RecordStageMonitor();

    public void setStage(RecordStage stage) {
        RecordStageTracker.instance.report(stage);
    }
}
