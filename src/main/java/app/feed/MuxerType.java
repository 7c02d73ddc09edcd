package app.feed;

/**
 * Case numbers in MuxerTypeMapper are fixed per constant, not by this order.
 */
public enum MuxerType {
    FFMPEG_MUXER,
    MEDIA_MUXER,
    AAC_MUXER,
    WAV_MUXER,
}
