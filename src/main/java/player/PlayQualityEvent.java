package player;

import java.util.HashMap;
import java.util.Map;

/**
 * The play quality report of one video's first rendered frame: the bitrates picked and played,
 * the preload and buffer state, the decoder and device, and further named values put by the
 * reporter.
 */
public final class PlayQualityEvent {
    public String sourceId;
    public String vid;
    public int calcBitrate;
    public long timeCost;
    public String selectDiff;
    public long preloadTime;
    public int bitrateLevel;
    public int qualityType;
    public int audioBitrate;
    public int sceneType;
    public String clientBitrateSet;
    public int bitrate;
    public String videoKey;
    public String fileKey;
    public String fileHash;
    public int decoderResult;
    public int playCount;
    public String playerType;
    public String fallbackReason;
    public int isRendering;
    public int featureLevel;
    public float preloadProgress;
    public float renderRate;
    public int playBitrate;
    public int isPlayed;
    public int netWorkType;
    public boolean retry;
    public int preloadIndex;
    public int renderTime;
    public String appVersion;
    public int preloadSizeKB;
    public int preloadSizeForId;
    public int bufferedSize;
    public int deviceLevel;
    public int renderFps;
    public int realPreloadSize;
    public int bitrateMatched;
    public String bitrateStats;
    public String bitrateCurve;
    public String extraJson;
    public String actionType;
    public int hwDecode;
    public String playerVersion;
    /** Further values by name; a later put replaces an earlier one. */
    public final HashMap<String, Object> extras = new HashMap<>();

    public void put(String key, Object value) {
        extras.put(key, value);
    }

    public void putAll(Map<String, ?> values) {
        if (values != null) {
            extras.putAll(values);
        }
    }
}
