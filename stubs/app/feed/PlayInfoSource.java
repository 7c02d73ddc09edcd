package app.feed;

/**
 * Plain stand-in for the player kit's bit-rate selection engine, which picks a quality for a video
 * from its bit-rate list and the measured network speed. The engine is absent here, so no quality
 * is chosen: callers get null and keep the video's own play URLs.
 */
public final class PlayInfoSource implements PlayInfoProvider {
    public static final PlayInfoSource INSTANCE = new PlayInfoSource();

    private PlayInfoSource() {
    }

    @Override
    public VideoQualityInfo getBitRateInfo(VideoModel videoModel, boolean loop) {
        return null;
    }

    @Override
    public VideoQualityInfo getBitRateInfo(VideoModel videoModel, boolean loop, int n) {
        return null;
    }
}
