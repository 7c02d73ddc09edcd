package app.feed;

/** Aspect checks for photo-mode images. */
public final class ImageRatioUtils {
    /** Width over height of a 9:16 portrait frame; anything narrower is taller than the screen. */
    public static final float SCREEN_RATIO = 9.0f / 16.0f;

    private ImageRatioUtils() {
    }

    /**
     * Whether an image of the given width/height ratio is a long image, i.e. narrower than a 9:16
     * screen (1080x4320 gives 0.25 and is long; 1080x1920 is not). NaN is never long; a zero
     * height gives Infinity, which is not long either.
     */
    public static boolean isLongImage(float ratio) {
        return ratio < SCREEN_RATIO;
    }
}
