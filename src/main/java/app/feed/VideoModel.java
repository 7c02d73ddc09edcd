package app.feed;

import com.ss.android.ugc.playerkit.simapicommon.model.SimUrlModel;

import java.util.List;
import java.util.Map;

/**
 * One playable address of a video: its uri, url key and urls, size, and the bitrate gears it
 * offers, plus what the preloader and the play session learn about it on the way.
 */
public class VideoModel extends SimUrlModel {
    public String videoId;
    /** The id the play sessions and the preloader file this address under. */
    public String sourceId;
    public String key;
    public String id;
    public String sourceKey;
    public String holderKey;
    public String sessionKey;
    public String playerTag;
    public int businessType;
    /** 1 marks a preload task. */
    public int type;
    public String uri;
    public String urlKey;
    public List<String> urlList;
    public long size;
    public int duration;
    public double playScale;
    public long initTime;
    public long createdAt;
    public int isBytevc1;
    /** 0 for the main address, 1 for the backup. */
    public int decodeRole;
    public VideoQualityInfo cachedModel;
    public String mdlVideoPath;
    public String mediaType;
    public String sourceUrl;
    public String sourceTag;
    public String playUrl;
    public String decoder;
    public VideoQualityInfo mediaInfo;
    public Map<String, String> headers;
    public String cacheKey;
    public String fileCheckSum;
    public String aK;
    public boolean global;
    public boolean wholeVideo;
    public boolean engineStrategy;
    public boolean preloadEnabled = true;
    /** 1 when the cache already holds a key for this video (PlayTimePreloader), else 0. */
    public int cacheFlag;
    /** The preload level; 1 for a video with a cache setting (PreloadInSceneStrategy), else 0. */
    public int preloadLevel;

    /** The video id (videoId), under the name the preloaders use. */
    public String getVid() {
        return videoId;
    }
    private List<PreloadSpec> bitrateSpecs;

    public String getUri() {
        return uri;
    }

    public String getKey() {
        return key;
    }

    /** The key the cache files this address under: the set cache key, else the url key. */
    public String getCacheKey() {
        return cacheKey != null ? cacheKey : urlKey;
    }

    public String getFileCheckSum() {
        return fileCheckSum;
    }

    public void setaK(String aK) {
        this.aK = aK;
    }

    public List<PreloadSpec> getBitRates() {
        return bitrateSpecs;
    }

    public List<PreloadSpec> getBitrateModels() {
        return bitrateSpecs;
    }

    public List<PreloadSpec> getBitrateList() {
        return bitrateSpecs;
    }

    public void setBitRates(List<PreloadSpec> specs) {
        bitrateSpecs = specs;
    }

    public void setBitrateModels(List<PreloadSpec> specs) {
        bitrateSpecs = specs;
    }

    public void setBitrateSpecs(List<PreloadSpec> specs) {
        bitrateSpecs = specs;
    }

    /** Gears are picked from the bitrate list when the address has one. */
    public boolean useBitrateModel() {
        return bitrateSpecs != null && !bitrateSpecs.isEmpty();
    }

    public boolean isGlobal() {
        return global;
    }

    public boolean isWholeVideo() {
        return wholeVideo;
    }

    public boolean useEngineStrategy() {
        return engineStrategy;
    }

    public boolean isPreloadEnabled() {
        return preloadEnabled;
    }
}
