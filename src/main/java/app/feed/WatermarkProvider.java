package app.feed;

/** Gives the watermark images and text an image synthesis compiles in. */
public interface WatermarkProvider {
    String getWatermark(boolean flag);

    String getExtraInfo();
}
