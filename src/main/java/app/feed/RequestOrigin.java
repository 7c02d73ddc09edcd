package app.feed;

/**
 * A listener attached to an image request for its whole pipeline run, carried from the builder to
 * the request. Every caller here passes none, so it declares no callbacks.
 */
public interface RequestOrigin {
}
