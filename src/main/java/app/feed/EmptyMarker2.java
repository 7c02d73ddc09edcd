package app.feed;

/**
 * Empty marker class
 */
public final class EmptyMarker2 {
}
