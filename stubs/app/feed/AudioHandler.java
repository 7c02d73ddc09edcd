package app.feed;

/**
 * Plain stand-in for the video player kit's audio stage: the player registers it beside its other
 * stages. The engine behind the player plays no sound in this project, so this stage takes part in
 * no hook here.
 */
public final class AudioHandler extends RenderStage {

    public AudioHandler(VideoContext videoContext) {
        super(videoContext);
    }
}
