package app.feed;

/** Handle of a block scheduled to run after a timeout; dispose cancels it if it has not run yet. */
public interface TimeoutHandle {
    void dispose();
}
