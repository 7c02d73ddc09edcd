package app.feed;

/**
 * Declares nothing; it only exists as a type.
 */
public final class ProfilePlaceholder {
}
