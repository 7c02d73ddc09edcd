package app;

/**
 * Player failure reporter set up by PlaybackEventRunnable.notifyFailedWithInit before the app
 * context is initialised; constructing it is all its caller needs.
 */
public final class PlayerReporter {
    public PlayerReporter() {
    }
}
