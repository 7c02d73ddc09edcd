/*
 * An empty final class whose constructor ignores its byte argument.
 */
package app.feed;

public final class ConstructorMarker {
    public ConstructorMarker(byte b) {
    }
}
