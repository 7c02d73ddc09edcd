package app.feed;

/**
 * Zoom state of the cover/image editor: the surface size (minScale/maxScale hold its height and
 * width), the surface ratio, the image's preview ratio and the ratio under which an image is shown
 * full screen and can be zoomed.
 */
public final class ZoomConfig {
    /** Width over height of 9:16; images at or below it are as tall as a phone screen. */
    public static final float threshold = 9f / 16f;

    public static int minScale;
    public static int maxScale;
    public static float fitScale;
    public static float defaultScale;
    /** The ratio the editor shows: the image's own ratio, or the surface ratio for tall images. */
    public static float currentScale;

    private ZoomConfig() {
    }

    public static boolean isBelowThreshold(float ratio) {
        return ratio <= threshold;
    }

    public static void updateCurrentScale() {
        currentScale = defaultScale <= 0f || isBelowThreshold(defaultScale) ? fitScale : defaultScale;
    }
}
