package app.feed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The handlers of in-app push messages, by message type. The push rules look a message's type up
 * here; a type with no handler is handled by the app itself.
 */
public final class ExternalHandlerRegistry {
    private static final ConcurrentHashMap<Integer, ExternalHandler> handlers = new ConcurrentHashMap<>();

    private ExternalHandlerRegistry() {
    }

    /** Null when no handler is registered for the type. */
    public static ExternalHandler find(int type) {
        return handlers.get(type);
    }
}
