/*
 * Class with no state; its constructor ignores its byte argument.
 */
package app.feed;

public final class SyntheticMarker {

    public SyntheticMarker(byte b) {}
}
