/*
 * An empty marker interface with no methods.
 */
package app.feed;

public interface ProfileMarker2 {
}
