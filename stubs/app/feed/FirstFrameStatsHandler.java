package app.feed;

/**
 * Plain stand-in for the video player kit's first-frame statistics stage: the player registers it beside its other
 * stages (see LoopHandler). The engine work for it is done by the player's own prepare and
 * setters, so this stage takes part in no hook here; it keeps what TTVideoPlayer.getFrameStats
 * answers.
 */
public final class FirstFrameStatsHandler extends RenderStage {
    /** The first frame's metrics kept for the player; when null the player asks the engine. */
    public FirstFrameMetrics metrics;
    /** What TTVideoPlayer.getFrameStats answers: the first frame's stats and start time. */
    public final FirstFrameInfo info = new FirstFrameInfo();
    /** The start time the player copies into info on each getFrameStats. */
    public long startTime;

    public FirstFrameStatsHandler(VideoContext videoContext) {
        super(videoContext);
    }

    /** The playback this stage works on (videoContext); the player reads its engine through it. */
    public VideoContext getPlayer() {
        return videoContext;
    }
}
