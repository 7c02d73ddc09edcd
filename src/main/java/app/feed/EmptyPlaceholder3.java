/*
 * Declares an empty final class with no fields or behaviour.
 */
package app.feed;

public final class EmptyPlaceholder3 {
}
