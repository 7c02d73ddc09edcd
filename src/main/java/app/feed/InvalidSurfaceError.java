package app.feed;

/** Marks a player surface that is no longer valid. */
public final class InvalidSurfaceError extends IllegalStateException {
    public InvalidSurfaceError() {
        super("invalid surface");
    }
}
