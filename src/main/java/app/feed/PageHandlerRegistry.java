package app.feed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The page handler of each age gate page type that is open.
 */
public final class PageHandlerRegistry {
    public static final ConcurrentHashMap<AgeGateType, PageHandler> handlers = new ConcurrentHashMap<>();

    private PageHandlerRegistry() {
    }
}
