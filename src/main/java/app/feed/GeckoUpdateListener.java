package app.feed;

/**
 * Listener of the middle-priority group's update check at startup. The packages land through the
 * update client itself, so no step needs handling here.
 */
public final class GeckoUpdateListener extends UpdateListener {
}
