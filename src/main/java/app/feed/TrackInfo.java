package app.feed;

/** One track of the playing video, with its quality. */
public interface TrackInfo extends VideoQualityInfo {
}
