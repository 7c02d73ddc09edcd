package app.feed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Holds the callback that learns whether the deep link just opened really left the page
 * (LandingUrlHandler posts one that logs landing_deeplink_success or _failed with that boolean),
 * and hands monitored calls' events to the registered handlers (dispatch).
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

    /** Takes a monitored call's event, with its invoke type, before the guard sees it. */
    public interface Handler {
        void handle(EventProvider event, String invokeType);
    }

    private static final List<Handler> handlers = new CopyOnWriteArrayList<>();

    public static void register(Handler handler) {
        handlers.add(handler);
    }

    /** Hands a monitored call's event to every registered handler (EventGuardTask runs it before the guard). */
    public static void dispatch(EventProvider event, String invokeType) {
        for (Handler handler : handlers) {
            handler.handle(event, invokeType);
        }
    }
}
