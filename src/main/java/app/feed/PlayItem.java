package app.feed;

import java.util.HashMap;
import java.util.List;

/**
 * One item the player can play or preload: its ids, its sources (main, bitrate and backup
 * urls) and the options it was requested with.
 */
public interface PlayItem extends PlayRequest {
    /** The id of the video post this item plays. */
    String getAid();

    /** The id the preloader reports progress under. */
    @Override
    String getSourceId();

    @Override
    String getVideoId();

    String getSceneId();

    @Override
    String getFormat();

    int getBusinessType();

    /** "mp3" for audio-only items. */
    String getMediaType();

    List<String> getUrlList();

    List<String> getBackupUrls();

    List<SourceUrl> getSources();

    @Override
    List<SourceUrl> getSourceUrls();

    /** Sources by track: type 0 is the main one, 1 the backup. */
    List<SourceUrl> getBitrateSources();

    @Override
    HashMap<String, String> getHeaders();

    PlayOptions getConfig();

    /** The length in seconds. */
    double getPlayScale();

    int getCacheMode();

    int getExtraFlag();

    @Override
    default String getId() {
        return getAid();
    }
}
