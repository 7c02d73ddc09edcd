/*
 * Carries no state; the constructor's byte argument is ignored.
 */
package app.feed;

public final class EmptyStateMarker {
    public EmptyStateMarker(byte b) {
    }
}
