package app.feed;

/**
 * The record page's stage events. A stage is reported to RecordStageTracker at once; work handed
 * in as an event is postponed to the main thread's queue, so it runs after the page's current
 * setup step.
 */
public final class StageEvents {
    public static final StageEvents instance = new StageEvents();

    public void dispatch(RecordStage stage) {
        RecordStageTracker.instance.report(stage);
    }

    public void dispatch(Runnable event) {
        MainHandlerHolder.handler.post(event);
    }
}
