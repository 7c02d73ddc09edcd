package app.feed;

/**
 * Registered with a bridge runtime by type; its users only register a default instance.
 */
public interface CallReporter {
}
