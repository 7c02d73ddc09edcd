package app.feed;

import java.util.List;
import java.util.Map;

/**
 * A play item decoded for the player: its main and backup url models, the one currently chosen,
 * the bitrate variants, and the item's id, business type, headers and cache settings.
 */
public final class DecodedPlayItemVideoInfo {
    public String videoId;
    public int businessType;
    public String mediaType;
    public Map<String, String> headers;
    public Object extraConfig;
    public List<PreloadSpec> bitrateSpecs;
    public VideoModel mainResult;
    public VideoModel backupResult;
    /** The model playback uses now; the main model until something switches it. */
    public VideoModel currentResult;
    /** The model to fall back to when the current one cannot play; none unless set. */
    public VideoModel fallbackResult;
    public long cdnUrlExpired;
    public int duration;
    public int cacheMode;
    public int extraFlag;
    public int quality;
    public boolean lowQuality;
    /** The decode input's extra infos; a sim player controller builds its media source from the first one's JSON text. */
    public List<Object> extraInfos;
    /** The dash play url of the video, when it has one; a sim player's prepare takes the dash path for a non-empty one. */
    public String dashUrl;
    /** Whether the video comes with more than one source. */
    public boolean multiSource;

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public String getDashUrl() {
        return dashUrl;
    }

    public boolean isMultiSource() {
        return multiSource;
    }

    public VideoModel getMainModel() {
        return mainResult;
    }

    public VideoModel getBackupModel() {
        return backupResult;
    }

    public VideoModel getFallbackModel() {
        return fallbackResult;
    }

    public VideoModel getPrimaryModel() {
        return currentResult;
    }

    /** The url model this info plays from: the one playback uses now. */
    public VideoModel getUrlModel() {
        return currentResult;
    }

    /** The model to play: the current one, else the backup. */
    public VideoModel toVideoModel() {
        return VideoInfoConverter.convert(this);
    }

    public List<PreloadSpec> getBitrateModels() {
        return bitrateSpecs;
    }
}
