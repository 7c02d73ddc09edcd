package app.feed;

/**
 * Adjusts a resource request before it is fetched (which sources to skip, whether to check the
 * result), as a container's loader asks it to.
 */
public interface FetchHandler {
    void fetch(GeckoChannel request);
}
