package app.feed;

/**
 * The frame shape the camera records in.
 */
public enum VideoRatio {
    VIDEO_RATIO_16_9,
    VIDEO_RATIO_4_3,
    VIDEO_RATIO_1_1
}
