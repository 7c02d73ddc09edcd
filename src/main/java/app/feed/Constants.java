/*
 * Declares a final class with no fields or methods of its own.
 */
package app.feed;

public final class Constants {
}
