/*
 * Empty marker interface with nothing to implement.
 */
package app.feed;

public interface OpaqueMarker {
}
