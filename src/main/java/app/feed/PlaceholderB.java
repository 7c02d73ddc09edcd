/*
 * Empty final class with no fields, methods or state.
 */
package app.feed;

public final class PlaceholderB {
}
