package X;

import app.feed.AdEvent;
import app.feed.EventBus;

/** Sends an event to the pages listening for its name (the app-wide event bus). */
public final class _18Q {
    private _18Q() {
    }

    public static void L(AdEvent event) {
        EventBus.post(event);
    }
}
