package app.feed;

/**
 * The first frame of a played video as the player reports it (TTVideoPlayer.getFrameStats): its
 * frame statistics and the time the play started.
 */
public final class FirstFrameInfo {
    public FrameStats stats;
    public long startTime;
}
