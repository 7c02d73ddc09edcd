/*
 * Implements EventTypeKey while declaring no members of its own.
 */
package app.feed;

public final class EmptyHandlerB implements EventTypeKey {
}
