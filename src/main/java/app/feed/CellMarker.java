/*
 * An empty marker interface that gives its implementers no methods.
 */
package app.feed;

public interface CellMarker {
}
