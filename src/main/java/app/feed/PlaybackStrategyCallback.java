/*
 * Receives network stats, speed samples and bitrate ranges, then picks a video from quality
 * variants and a parameter map.
 */
package app.feed;

import java.util.List;
import java.util.Map;

public interface PlaybackStrategyCallback {
  void onStats(NetworkStats stats);
  void onSpeedSamples(List<? extends SpeedSample> samples);
  void onBitrateRanges(List<? extends BitrateRange> ranges);
  BitrateSelectResult selectVideo(
      List<? extends VideoQualityInfo> list,
      Map<String, Object> map
  );
}
