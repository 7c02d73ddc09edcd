package app.feed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Times a bridge request and passes its first outcome to a DataCallback that may be attached
 * later. When a delegate exists, the response metrics get jsb start and end times, the delegate is
 * called and then cleared, so it is notified at most once. Without a delegate, onResult marks the
 * callback unavailable while onSuccess keeps the success in pendingSuccess. Both log elapsed time
 * under the config name in every case.
 */
public final class JsbTimingCallback implements DataCallback {
    /**
     * Starts true and is cleared only when onResult arrives with no delegate to take it.
     */
    public volatile boolean available;
    public final PrefetchRequestConfig config;

    /** The request session timed: the prefetch request config, whose id keys the timing maps. */
    public final PrefetchRequestConfig getSession() {
        return config;
    }
    public Long jsbStartTime;
    /**
     * Volatile, like the other mutable state fields, so a write made on one thread is seen by the
     * callback methods on another.
     */
    public volatile DataCallback delegate = null;
    public volatile Function0<Unit> pendingSuccess = null;

    public JsbTimingCallback(PrefetchRequestConfig prefetchRequestConfig) {
        this.config = prefetchRequestConfig;
        this.available = true;
    }

    public final void recordJsbTiming(HttpResponse httpResponse) {
        Map<String, String> map;
        if (httpResponse != null) {
            map = (Map<String, String>) httpResponse.metrics;
        } else {
            map = null;
        }
        // Stamps only when the metrics map passes AgeGateUtils.isMutableMap and is non-null.
        // Example: jsbStartTime 1000 adds "jsb_start_time"="1000" plus "jsb_end_time" set to the
        // current millis; a null start time adds only the end time.
        if (AgeGateUtils.isMutableMap(map) && (map != null)) {
            Long l = this.jsbStartTime;
            if (l != null) {
                map.put("jsb_start_time", String.valueOf(l.longValue()));
            }
            map.put("jsb_end_time", String.valueOf(System.currentTimeMillis()));
        }
    }

    @Override // app.feed.DataCallback
    public final void onResult(int i, String dataJson, HttpResponse response) {
        DataCallback dataCallback = this.delegate;
        if (dataCallback != null) {
            recordJsbTiming(response);
            dataCallback.onResult(i, dataJson, response);
            // Clearing after forwarding means a second callback finds no delegate and takes the
            // fallback branch.
            this.delegate = null;
        } else {
            this.available = false;
        }
        // Logged whether or not a delegate received the result.
        TimingTracker.logElapsed(this.config.name);
    }

    @Override // app.feed.DataCallback
    public final void onSuccess(HttpResponse response, String s) {
        DataCallback dataCallback = this.delegate;
        if (dataCallback != null) {
            recordJsbTiming(response);
            dataCallback.onSuccess(response, s);
            this.delegate = null;
        } else {
            // No delegate yet: keep the result until one is attached
            this.pendingSuccess = new RemoveAndNotifyAction(this, response, s);
        }
        TimingTracker.logElapsed(this.config.name);
    }
}
