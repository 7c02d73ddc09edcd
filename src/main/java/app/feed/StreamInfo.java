package app.feed;

/**
 * One stream (quality) of a video as the stream selector lists it: its state (0 = unusable), its
 * play url, and numbered int values such as the bitrate (3, or 44 when set).
 */
public interface StreamInfo extends TrackSource {
    int getState();

    String getPlayUrl();

    int getValue(int key);
}
