/*
 * Empty final class with no fields or methods; only its type and identity can carry meaning.
 */
package app.feed;

public final class EmptyMarker4 {
}
