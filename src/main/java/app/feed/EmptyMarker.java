/*
 * Interface with no members that implementers carry as a type marker.
 */
package app.feed;

public interface EmptyMarker {
}
