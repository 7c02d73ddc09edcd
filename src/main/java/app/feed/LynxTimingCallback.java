package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Times a Lynx bridge request and passes its first outcome to a Chain delegate that may be
 * attached later. When a delegate exists, the JsEvent timing gets start and end times, the
 * delegate is called and then cleared so it fires once. Without one, onResult marks the callback
 * unavailable and onSuccess stores the event in pendingSuccess. Both always log elapsed time under
 * the config name.
 */
public final class LynxTimingCallback implements Chain {
    public volatile boolean available;
    public final PrefetchRequestConfig config;

    /** The request session timed: the prefetch request config, whose id keys the timing maps. */
    public final PrefetchRequestConfig getSession() {
        return config;
    }
    public Long jsbStartTime;
    public volatile Chain delegate = null;
    public volatile Function0<Unit> pendingSuccess = null;

    public LynxTimingCallback(PrefetchRequestConfig prefetchRequestConfig) {
        this.config = prefetchRequestConfig;
        this.available = true;
    }

    /**
     * Writes into the event's timing object: startTime only when jsbStartTime is set, endTime
     * whenever the event is non-null. Example: jsbStartTime 1000 gives startTime 1000 and endTime
     * equal to the current millis; a null event changes nothing.
     */
    public final void recordJsbTiming(JsEvent jsEvent) {
        Long l = this.jsbStartTime;
        if (l != null) {
            long longValue = l.longValue();
            if (jsEvent == null) {
                return;
            }
            jsEvent.getTiming().startTime = longValue;
        } else if (jsEvent == null) {
            return;
        }
        jsEvent.getTiming().endTime = System.currentTimeMillis();
    }

    @Override // app.feed.Chain
    public final void onResult(int i, String str, JsEvent jsEvent) {
        Chain chain = this.delegate;
        if (chain != null) {
            recordJsbTiming(jsEvent);
            chain.onResult(i, str, jsEvent);
            // One-shot: a later callback finds no delegate and takes the fallback branch.
            this.delegate = null;
        } else {
            // Unlike onSuccess, no pending action is stored for an unclaimed result; only the flag
            // drops.
            this.available = false;
        }
        TimingTracker.logElapsed(this.config.name);
    }

    @Override // app.feed.Chain
    public final void onSuccess(JsEvent jsEvent, String s) {
        Chain chain = this.delegate;
        if (chain != null) {
            recordJsbTiming(jsEvent);
            chain.onSuccess(jsEvent, s);
            this.delegate = null;
        } else {
            // No delegate yet: keep the result until one is attached
            this.pendingSuccess = new JsbTimingSuccessAction(this, jsEvent, s);
        }
        TimingTracker.logElapsed(this.config.name);
    }
}
