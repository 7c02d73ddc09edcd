package app.feed;

/** Wraps an exception the video player raised while handling a call. */
public final class PlayerException extends RuntimeException {
    public PlayerException(Throwable cause) {
        super(cause);
    }
}
