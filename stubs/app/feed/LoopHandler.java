package app.feed;

/**
 * Plain stand-in for the video player kit's loop stage: the player registers it beside its other
 * stages. Looping itself is set on the engine by the player's own prepare (is_play_loop and the
 * loop range), so this stage takes part in no hook here.
 */
public final class LoopHandler extends RenderStage {

    public LoopHandler(VideoContext videoContext) {
        super(videoContext);
    }
}
