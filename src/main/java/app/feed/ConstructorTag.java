/*
 * Empty class whose only constructor takes a byte and ignores it.
 */
package app.feed;

public final class ConstructorTag {
    public ConstructorTag(byte b) {
    }
}
