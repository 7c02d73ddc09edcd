/*
 * A final class with no fields and no methods.
 */
package app.feed;

public final class PlaceholderHolder {
}
