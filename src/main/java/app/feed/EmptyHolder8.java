/*
 * Declares no fields or methods, so instances carry no state.
 */
package app.feed;

public final class EmptyHolder8 {
}
