/*
 * Declares an empty final class in app.feed that has no members.
 */
package app.feed;

public final class PlaceholderHolder2 {
}
