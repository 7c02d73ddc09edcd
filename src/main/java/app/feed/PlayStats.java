package app.feed;

import java.util.List;

/**
 * What a player kept about the preloads of the videos it plays, for the play reports.
 * PlayerSettingsProvider is the implementation the player registers.
 */
public interface PlayStats {
    int getMaxPreloadSize();

    /** The download speed of the model's play session, in KB/s, or -1 without a session. */
    int getDownloadSpeed(VideoModel model);

    /** The preload speed of the model, or -1 when nothing was preloaded (preloadSize not positive). */
    int getPreloadSpeed(VideoModel model, int preloadSize);

    /** The preload priority given to the request, or -1. */
    int getPriority(String requestId);

    /** Whether the model's url has aged out (see PlayerSettingsProvider). */
    boolean shouldPreload(String url, VideoModel model);

    int getPreloadState(VideoModel model);

    int getPreloadedBytes(VideoModel model);

    boolean isPreloaded(VideoModel model);

    List<PreloadRecord> getPreloadRanges(VideoModel model);

    // The names the play report callables call. PlayerSettingsProvider answers them with its
    // methods of the same form: getPriority, getPreloadSpeed and getDownloadSpeed.

    /** The position of the source in the preload queue. */
    int getPreloadIndex(String sourceId);

    int getPreloadSizeFor(VideoModel model, int preloadSize);

    int getPreSpeed(VideoModel model);

    /** The bitrates of the model's gears, comma separated, or null when it has none. */
    String getBitrateList(VideoModel model);
}
