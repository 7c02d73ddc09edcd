package app.feed;

/** Picks the bitrate (gear) to play a video in. */
public interface PlayInfoProvider {
    VideoQualityInfo getBitRateInfo(VideoModel videoModel, boolean loop);

    /** n: the bitrate the preload used, for the pick to stay close to it. */
    VideoQualityInfo getBitRateInfo(VideoModel videoModel, boolean loop, int n);

    /** The auto-quality pick of PlayUrlResolver: the three-argument getBitRateInfo under the name it calls. */
    default VideoQualityInfo selectBitRate(VideoModel videoModel, boolean abandonP2p, int preloadBitRate) {
        return getBitRateInfo(videoModel, abandonP2p, preloadBitRate);
    }
}
