package app.feed;

import java.io.IOException;

/**
 * A follow request the server turned down; callers show a toast for it instead of the generic
 * network error.
 */
public class FollowException extends IOException {
    public FollowException() {
    }

    /** Kotlin's default-argument constructor form. */
    public FollowException(byte unused) {
    }
}
