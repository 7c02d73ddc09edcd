/*
 * A final class with no fields or methods; only the type itself exists.
 */
package app.feed;

public final class PlaceholderP {
}
