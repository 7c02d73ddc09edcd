package app.feed;

import kotlin.jvm.functions.Function1;

/**
 * Holds the callback that learns whether the deep link just opened really left the page
 * (LandingUrlHandler posts one that logs landing_deeplink_success or _failed with that boolean).
 */
public final class EventDispatcher {
    public static final EventDispatcher INSTANCE = new EventDispatcher();

    /** The callback posted last; a new post replaces it. */
    public volatile Function1<? super Boolean, ?> pending;

    private EventDispatcher() {
    }

    public void post(Function1<? super Boolean, ?> callback) {
        this.pending = callback;
    }

    /**
     * Takes a monitored call's event with its invoke type (EventGuardTask runs it before the guard). Nothing in the
     * tree listens for these events, so none is handed on.
     */
    public static void dispatch(EventProvider event, String invokeType) {
    }
}
