package app.feed;

/** Registered with the preload set-up (see InitStateHolder); told the outcome of a view preload. */
public interface PreloadCallback {
    /** The outcome of a view preload for bid and schema: the view, a PreloadError, or null. */
    default void onResult(String bid, String schema, ContainerSession session, PreloadResult result) {
    }
}
