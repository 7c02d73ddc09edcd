/*
 * Holds the shared default save size, 1080 by 1920, set by the constructor.
 */
package app.feed;

public final class PhotoModeSaveLocalSizeHolder {
    public static final PhotoModeSaveLocalSize defaultValue = new PhotoModeSaveLocalSize((byte) 0);
}
