/*
 * Declares an empty final class with no fields, methods or explicit constructor.
 */
package app.feed;

public final class PlaceholderHolder4 {
}
