package app.feed;

import java.util.Map;

/**
 * What a player knows about the item it plays: url and model, size, timing, bitrate, decoder,
 * network, and the engine's extra values looked up by key.
 */
public interface PlayerItemContext {
    String getPlayUrl();

    VideoModel getUrlModel();

    boolean isPlaying();

    long getDuration();

    long getPosition();

    /** The time the current item has been playing, in ms. */
    long getPlayTime();

    /** When the current play started, in ms since the epoch. */
    long getStartTime();

    /** How long the current item took to load, in ms. */
    long getLoadTime();

    long getCurrentBitrate();

    int getWidth();

    int getHeight();

    int getFps();

    float getVolume();

    int getNetworkType();

    /** Bytes buffered ahead of the position. */
    int getBufferSize();

    int getDecodeType();

    String getDecoderName();

    String getPlayerVersion();

    /** The model the player holds for the video id; the play reports read it. */
    VideoModel getDecodeResult(String videoId);

    PlayerStats getPlayerStats(String playKey);

    PlayerNetworkTimingStats getTimingStats(String playKey);

    /** The buffered time ahead of the position, in ms, as the interaction report counts it. */
    long getInteractionBuffer(VideoModel model, boolean preload, boolean playing, boolean afterFirstFrame);

    /** An engine value by key, or null when the engine has none. */
    <T> T getExtra(Object key);

    Float getFloat(Object key);

    Map<String, Object> getExtraMap(Object key);
}
