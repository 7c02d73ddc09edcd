package app.feed;

/**
 * Told when a login (phone binding) page is put in front of the user and when it is dismissed.
 * The feed's listener names the two steps after what it does with them: onPlay pauses the player
 * while the page shows, onPause resumes it afterwards.
 */
public interface LoginListener {

    default void onLoginRequired() {
        onPlay();
    }

    default void onDismissed() {
        onPause();
    }

    default void onPlay() {
    }

    default void onPause() {
    }
}
