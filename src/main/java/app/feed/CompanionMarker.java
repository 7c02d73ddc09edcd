/*
 * Empty companion placeholder; the byte constructor argument is ignored.
 */
package app.feed;

public final class CompanionMarker {
    public CompanionMarker(final byte b) {
        super();
    }
}
