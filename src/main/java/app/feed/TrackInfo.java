package app.feed;

/**
 * One track of the playing video, with its quality. The engine answers it for an index
 * (TTVideoEngine.LB(int)); for index 0 a player also reads the first frame's timings from it
 * (TTVideoPlayer.getFrameStats), so it is FirstFrameMetrics too.
 */
public interface TrackInfo extends VideoQualityInfo, FirstFrameMetrics {
}
