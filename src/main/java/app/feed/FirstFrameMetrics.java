package app.feed;

/**
 * The engine's first-frame timings (TTVideoPlayer.getFrameStats reads them when filling a
 * FirstFrameInfo): record answers the timing recorded under a key such as
 * "ffr_read_head_duration".
 */
public interface FirstFrameMetrics {
    long record(String key);
}
