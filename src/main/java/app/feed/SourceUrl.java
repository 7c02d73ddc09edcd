package app.feed;

import java.util.List;

/**
 * One playable source of a PlayItem: its url (and url list), uri, cache key, dimensions, size,
 * track type (0 main, 1 backup) and, for a bitrate source, its gear, bit rate, quality and media
 * flag. A source without bitrate details answers null or 0 for them.
 */
public interface SourceUrl {
    String getUrl();

    String getUri();

    int getWidth();

    int getHeight();

    List<String> getUrlList();

    long getSize();

    int getType();

    String getFormat();

    String getKey();

    default String getUrlKey() {
        return getKey();
    }

    default int getTrackType() {
        return getType();
    }

    default String getGearName() {
        return null;
    }

    default int getBitRate() {
        return 0;
    }

    default int getQualityType() {
        return 0;
    }

    default int getMediaFlag() {
        return 0;
    }
}
