package app.feed;

/**
 * Plain stand-in for the photo watermark image maker: drawing the watermark images for a creation
 * at the picture's size is the compile engine's work, which is not here, so no image path or text
 * is given.
 */
public final class WatermarkResult implements WatermarkProvider {
    public final String creationId;
    public final int width;
    public final int height;
    public final String shareType;

    public WatermarkResult(String creationId, int width, int height, String shareType) {
        this.creationId = creationId;
        this.width = width;
        this.height = height;
        this.shareType = shareType;
    }

    @Override
    public String getWatermark(boolean flag) {
        return null;
    }

    @Override
    public String getExtraInfo() {
        return null;
    }
}
