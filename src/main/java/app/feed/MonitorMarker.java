package app.feed;

/**
 * Has no members; it carries no state or behaviour.
 */
public final class MonitorMarker {
}
