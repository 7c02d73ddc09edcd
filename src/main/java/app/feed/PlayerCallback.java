package app.feed;

/** Told of a player's state; every callback does nothing unless overridden. */
public interface PlayerCallback {
    default void onPlayStateChanged(int playState) {
    }

    default void onProgress(int timeMs) {
    }

    default void onBufferingUpdate(int percent) {
    }

    default void onMuteChanged(boolean muted) {
    }

    default void onSrcStatus(int status) {
    }

    default void onError(int code, String message) {
    }
}
