/*
 * Empty marker interface with no methods or constants.
 */
package app.feed;

public interface ReservedMarker {
}
