/*
 * Still image formats; VALUES holds values() once instead of a new array each call.
 */
package app.feed;

public enum ImageFormat {
    PNG,
    JPEG,
    WEBP;

    public static final ImageFormat[] VALUES = values();
}
