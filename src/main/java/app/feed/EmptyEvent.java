/*
 * Marker play event with no fields or behavior of its own.
 */
package app.feed;

public final class EmptyEvent implements PlayEvent {
}
