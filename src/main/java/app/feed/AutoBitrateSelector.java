/*
 * Chooses a video quality through playback callbacks cached per set of network stats. The
 * constructor caches fallbackSelector under the key of the inherited stats. selectBitrate reads a
 * NetworkStats from the request map and reuses the callback cached for its key. On a miss it
 * builds one from a DefaultPlaybackStrategy that shares this selector's profile, speed samples and
 * bitrate ranges, then lets that callback choose. Requests without a NetworkStats go straight to
 * fallbackSelector.
 */
package app.feed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AutoBitrateSelector extends SpeedShiftBitrateSelector {
    /**
     * Keyed by bitrateKey; entries are added and never removed in this class, so it grows by one
     * for each distinct key seen.
     */
    public final Map<Integer, PlaybackStrategyCallback> bitrateCache = new ConcurrentHashMap<>();
    public final PlaybackStrategyCallback fallbackSelector;

    public AutoBitrateSelector(NetworkProfile networkProfile, PlaybackStrategyCallback fallbackSelector) {
        super(networkProfile);
        this.fallbackSelector = fallbackSelector;
        this.bitrateCache.put(Integer.valueOf(bitrateKey(this.stats)), fallbackSelector);
    }

    public static int bitrateKey(NetworkStats networkStats) {
        if (networkStats == null) {
            return -1;
        }
        Double average = networkStats.getAverage();
        Double median = networkStats.getMedian();
        Double peak = networkStats.getPeak();
        Double minimum = networkStats.getMinimum();
        Double deviation = networkStats.getDeviation();
        int averageHash = average != null ? average.hashCode() : 0;
        int medianHash = median != null ? median.hashCode() : 0;
        int peakHash = peak != null ? peak.hashCode() : 0;
        int minimumHash = minimum != null ? minimum.hashCode() : 0;
        int deviationHash = deviation != null ? deviation.hashCode() : 0;
        // This is the same fold as Arrays.hashCode over the five values, and int overflow wraps. A
        // null field and a 0.0 field both add 0. Stats with all five fields null give 31^5 =
        // 28629151, the same key as all five 0.0, while null stats give -1.
        return ((((((((averageHash + 31) * 31) + medianHash) * 31) + peakHash) * 31) + minimumHash) * 31) + deviationHash;
    }

    @Override
    public final BitrateSelectResult selectBitrate(List<? extends VideoQualityInfo> list, Map<String, Object> map) {
        Object obj = map.get("KEY_AUTO_BITRATE_SET");
        if (obj instanceof NetworkStats) {
            // The key is recomputed from the map's stats, so two different NetworkStats objects
            // with equal fields share one cached callback.
            PlaybackStrategyCallback playbackStrategyCallback = this.bitrateCache.get(Integer.valueOf(bitrateKey((NetworkStats) obj)));
            if (playbackStrategyCallback == null) {
                PlaybackStrategy playbackStrategy = new DefaultPlaybackStrategy(this.profile);
                playbackStrategy.stats = (NetworkStats) obj;
                playbackStrategy.speedSamples = this.speedSamples;
                playbackStrategy.bitrateRanges = this.bitrateRanges;
                playbackStrategyCallback = playbackStrategy.buildCallback();
                this.bitrateCache.put(Integer.valueOf(bitrateKey((NetworkStats) obj)), playbackStrategyCallback);
            }
            return playbackStrategyCallback.selectVideo(list, map);
        }
        return this.fallbackSelector.selectVideo(list, map);
    }
}
