/*
 * Fans each ad log event out to a shared static list of listeners and returns the same event, so
 * callers can chain it. Listeners are registered and removed through INSTANCE, while dispatch is a
 * static method called with the ad and the event.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import java.util.ArrayList;
import java.util.List;

public final class AdEventDispatcher {
    public static final AdEventDispatcher INSTANCE = new AdEventDispatcher();
    public static final List<AdEventListener> listeners = new ArrayList<>();

    /**
     * Calls the listeners in the order they were added, passing the ad and the event. The
     * dispatcher does not change the event itself. With no listeners it returns at once.
     */
    public static final synchronized AdLogEvent dispatch(AwemeRawAd awemeRawAd, AdLogEvent adLogEvent) {
        if (listeners.isEmpty()) {
            return adLogEvent;
        }
        for (AdEventListener adEventListener : listeners) {
            try {
                adEventListener.onAdEvent(awemeRawAd, adLogEvent);
            } catch (Throwable th) {
                // A failing listener must not stop the others.
            }
        }
        return adLogEvent;
    }

    public final synchronized void addListener(AdEventListener adEventListener) {
        // Null listeners and ones already present, as judged by equals, are ignored, so each
        // listener runs at most once per dispatch.
        if (adEventListener != null && !listeners.contains(adEventListener)) {
            listeners.add(adEventListener);
        }
    }

    public final synchronized void removeListener(AdEventListener adEventListener) {
        if (adEventListener != null && listeners.contains(adEventListener)) {
            listeners.remove(adEventListener);
        }
    }
}
