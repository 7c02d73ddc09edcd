package app.feed;

/**
 * Picks the request URLs whose calls HttpCall runs only with a RequestThrottle permit.
 */
public interface RequestFilter {
    boolean matches(String url);
}
