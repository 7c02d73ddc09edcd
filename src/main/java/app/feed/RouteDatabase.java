package app.feed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The routes that failed to connect lately, kept by the client's connection pool so that a new
 * connection tries the others first.
 */
public final class RouteDatabase {
    public final Set<HttpRequest> failed = new LinkedHashSet<>();
}
