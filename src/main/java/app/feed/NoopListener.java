package app.feed;

/**
 * Declares no members, so it adds nothing beyond what Listener provides.
 */
public final class NoopListener implements Listener {
}
