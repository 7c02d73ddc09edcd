package app.feed;

/**
 * Told when the home page lets a publish go ahead or holds it back. Implementers name the two
 * in their own words: go ahead is also onResume, hold back is also onPause.
 */
public interface PublishCallback {
    default void onPublishAction() {
        onResume();
    }

    default void onPublishCancel() {
        onPause();
    }

    default void onResume() {
    }

    default void onPause() {
    }
}
