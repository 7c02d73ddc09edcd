/*
 * Marker interface that declares no methods.
 */
package app.feed;

public interface ToolMarker {
}
