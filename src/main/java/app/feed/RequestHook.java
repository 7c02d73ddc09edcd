package app.feed;

/** A step a network client runs around each request it sends; the builder keeps them in order. */
public interface RequestHook {
}
