package app.feed;

/**
 * Plain stand-in for the player kit's resolution observer: TTVideoPlayer registers it among its
 * playback stages, and it takes part in no stage, because the engine-side resolution switching is
 * not part of this build.
 */
public final class ResolutionHandler extends RenderStage {

    public ResolutionHandler(VideoContext videoContext) {
        super(videoContext);
    }
}
