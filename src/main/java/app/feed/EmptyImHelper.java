/*
 * Declares a final class that has no fields or methods of its own.
 */
package app.feed;

public final class EmptyImHelper {
}
