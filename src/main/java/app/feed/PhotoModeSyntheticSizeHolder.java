/*
 * Holds the shared default synthetic size, 720 by 1280, set by the constructor.
 */
package app.feed;

public final class PhotoModeSyntheticSizeHolder {
    public static final PhotoModeSyntheticSize defaultValue = new PhotoModeSyntheticSize((byte) 0);
}
