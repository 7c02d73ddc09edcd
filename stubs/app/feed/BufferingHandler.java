package app.feed;

/**
 * Plain stand-in for the video player kit's buffering stage: the player registers it beside its other
 * stages (see LoopHandler). The engine work for it is done by the player's own prepare and
 * setters, so this stage takes part in no hook here.
 */
public final class BufferingHandler extends RenderStage {
    /** The error listener the player was given (TTVideoPlayer.setErrorListener). */
    public ErrorListener listener;

    public BufferingHandler(VideoContext videoContext) {
        super(videoContext);
    }
}
