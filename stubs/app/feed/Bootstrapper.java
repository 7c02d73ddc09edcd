package app.feed;

/**
 * Plain stand-in for the measurement library's flag bootstrap, which the manager runs once its
 * service registry is published to Flags. No flag service serves this build (every Flags value
 * holds its default), so there is nothing to load and run() returns at once.
 */
public final class Bootstrapper {
    private Bootstrapper() {
    }

    public static void run() {
    }
}
