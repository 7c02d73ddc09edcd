package app.feed;

import Y.ACallableS2S0200000_1;

public final class TrackedJsbCallback extends PrefetchTaggingLynxCallback {
    public final EventTracker tracker;

    public TrackedJsbCallback(Chain chain, EventTracker tracker) {
        super(chain);
        this.tracker = tracker;
    }

    @Override
    public void dispatchEvent(int i, String eventName, JsEvent jsEvent) {

        // Tracking runs before the event reaches the chain, so the tracker sees it first.
        this.tracker.track(jsEvent, i);

        super.dispatchEvent(i, eventName, jsEvent);
    }

    @Override
    public void dispatchResult(JsEvent jsEvent, String eventName) {

        this.tracker.track(jsEvent, 1);

        super.dispatchResult(jsEvent, eventName);

        // The follow-up task is queued only after the result has been dispatched.
        TaskExecutor.execute(new ACallableS2S0200000_1(this.tracker, jsEvent, 3));
    }
}
