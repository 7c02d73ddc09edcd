package app.feed;

/**
 * Plain stand-in for the player kit's play-state observer: TTVideoPlayer registers it among its playback stages,
 * and it takes part in no stage, because the engine side of it is not part of this build.
 */
public final class PlayStateTracker extends RenderStage {

    public PlayStateTracker(VideoContext videoContext) {
        super(videoContext);
    }
}
