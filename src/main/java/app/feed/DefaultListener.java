package app.feed;

/**
 * The listener OfflineConfig falls back to when the builder gives none, so its listener is never
 * null.
 */
public final class DefaultListener implements OfflinePackageNetwork {
}
