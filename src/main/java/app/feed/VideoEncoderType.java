/*
 * Two constants naming which video encoder backend to use.
 */
package app.feed;

public enum VideoEncoderType {
    FFMPEG_VIDEO_ENCODER,
    MEDIACODEC_VIDEO_ENCODER
}
