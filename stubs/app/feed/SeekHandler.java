package app.feed;

/**
 * Plain stand-in for the player kit's seek observer: TTVideoPlayer registers it among its playback
 * stages, and it takes part in no stage, because the engine-side seek handling is not part of this
 * build.
 */
public final class SeekHandler extends RenderStage {

    public SeekHandler(VideoContext videoContext) {
        super(videoContext);
    }
}
