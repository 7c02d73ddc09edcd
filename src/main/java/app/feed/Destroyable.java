package app.feed;

/** Something that releases what it holds when its owner is destroyed. */
public interface Destroyable {
    default void onDestroy() {
    }
}
