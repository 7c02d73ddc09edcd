package app.feed;

/**
 * Plain stand-in for the player kit's player-state observer: TTVideoPlayer registers it among its playback stages,
 * and it takes part in no stage, because the engine side of it is not part of this build.
 */
public final class PlayerStateHandler extends RenderStage {

    public PlayerStateHandler(VideoContext videoContext) {
        super(videoContext);
    }
}
