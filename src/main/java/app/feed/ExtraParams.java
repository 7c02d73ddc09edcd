package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Global extra query parameters that every profile page link carries, before the caller's own.
 */
public final class ExtraParams {
    public static final Map<String, String> params = new ConcurrentHashMap<>();
}
