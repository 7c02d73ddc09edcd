/*
 * Empty marker class; the byte constructor argument is ignored.
 */
package app.feed;

public final class ConstructorMarker4 {
    public ConstructorMarker4(final byte b) {
        super();
    }
}
