package app.feed;

/**
 * Gets a container's string and boolean events and its destruction; every handler does nothing
 * unless an implementation says otherwise.
 */
public interface ShareTracker {
    default void onString(String str) {
    }

    default void onBoolean(boolean b) {
    }

    default void onDestroy() {
    }
}
