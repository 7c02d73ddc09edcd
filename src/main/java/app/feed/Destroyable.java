package app.feed;

/** Something that releases what it holds when its owner is destroyed. */
public interface Destroyable {
    default void onDestroy() {
    }

    /** Lets go of what it holds once its owner no longer needs it (page animations use this). */
    default void onRelease() {
    }
}
