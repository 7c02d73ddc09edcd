package app.feed;

/**
 * Plain stand-in for the player kit's playback-speed observer: TTVideoPlayer registers it among its
 * playback stages, and it takes part in no stage, because the engine-side speed handling is not
 * part of this build.
 */
public final class SpeedHandler extends RenderStage {

    public SpeedHandler(VideoContext videoContext) {
        super(videoContext);
    }
}
