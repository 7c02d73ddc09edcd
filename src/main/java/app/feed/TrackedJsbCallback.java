/*
 * Lynx callback wrapper that reports each result event to a JsbEventTracker before passing it to
 * the parent.
 */
package app.feed;

import Y.ACallableS2S0200000_1;

public final class TrackedJsbCallback extends PrefetchTaggingLynxCallback {
    public final JsbEventTracker tracker;

    public TrackedJsbCallback(Chain chain, JsbEventTracker tracker) {
        super(chain);
        this.tracker = tracker;
    }

    @Override
    public void onResult(int i, String eventName, JsEvent jsEvent) {

        this.tracker.track(jsEvent, i);

        super.onResult(i, eventName, jsEvent);
    }

    @Override
    public void onSuccess(JsEvent jsEvent, String eventName) {

        // Success is tracked with code 1; after the parent call, a task with the tracker and the
        // event is queued.
        this.tracker.track(jsEvent, 1);

        super.onSuccess(jsEvent, eventName);

        TaskExecutor.execute(new ACallableS2S0200000_1(this.tracker, jsEvent, 3));
    }
}
