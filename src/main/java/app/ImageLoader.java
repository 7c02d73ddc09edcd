package app;

/**
 * The screen width a photo holder computed for laying out its images, in pixels (0 until set).
 */
public class ImageLoader {
    public int screenWidth;
}
