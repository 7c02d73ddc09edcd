package app.feed;

/** Where a player stands: position, length, time played, bitrate and decoder, times in ms. */
public interface PlayerInfo {
    long getPosition();

    long getDuration();

    /** The time the current item has been playing. */
    long getPlayTime();

    /** The bitrate of the current stream, in bits per second. */
    int getBitrate();

    /** The decoder in use; 3 to 8 are software decoders. */
    int getDecoderType();

    /** The size of the video being played, in pixels. */
    int getVideoWidth();

    int getVideoHeight();

    /** The codec status of the stream: 1 when it is ByteVC1 (its VideoModel's isBytevc1), else 0. */
    int getStatus();
}
