/*
 * Empty marker class whose only constructor takes a byte it does not use.
 */
package app.feed;

public final class MarkerTag {
    public MarkerTag(byte b) {}
}
