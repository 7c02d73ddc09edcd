package app.feed;

/**
 * Plain stand-in for the video watermark image maker: drawing the watermark images for a creation
 * at the video's size is the compile engine's work, which is not here, so no image path or text is
 * given.
 */
public final class WatermarkParamsBuilder {
    public final String creationId;
    public final int width;
    public final int height;
    public final String caption;

    public WatermarkParamsBuilder(String creationId, int width, int height, String caption) {
        this.creationId = creationId;
        this.width = width;
        this.height = height;
        this.caption = caption;
    }

    /** The drawn watermark image for the flag; none is drawn. */
    public String getImagePath(boolean flag) {
        return null;
    }

    public String getText() {
        return null;
    }
}
