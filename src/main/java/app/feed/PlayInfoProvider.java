package app.feed;

/** Picks the bitrate (gear) to play a video in. */
public interface PlayInfoProvider {
    VideoQualityInfo getBitRateInfo(VideoModel videoModel, boolean loop);

    /** n: the bitrate the preload used, for the pick to stay close to it. */
    VideoQualityInfo getBitRateInfo(VideoModel videoModel, boolean loop, int n);
}
