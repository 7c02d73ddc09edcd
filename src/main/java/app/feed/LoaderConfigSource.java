package app.feed;

/**
 * Marks a holder of the resource request config that a template loader is built from.
 */
public interface LoaderConfigSource {
}
