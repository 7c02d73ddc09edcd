package app.feed;

/**
 * Turns an image element's ScaleMode into the hierarchy scale type: RESIZE shows the whole image
 * inside the view, every other mode (and none) fills the view as a loaded image does.
 */
public final class ScaleTypeMapper {
    private ScaleTypeMapper() {
    }

    public static ImageScaleType map(ScaleMode scaleMode) {
        if (scaleMode == ScaleMode.RESIZE) {
            return ImageScaleType.PREVIEW;
        }
        return ScaleType.IMAGE;
    }
}
