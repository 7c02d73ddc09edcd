package app.feed;

/**
 * Plain stand-in for the video player kit's network stage: the player registers it beside its other
 * stages (see LoopHandler). The engine work for it is done by the player's own prepare and
 * setters, so this stage takes part in no hook here.
 */
public final class NetworkHandler extends RenderStage {

    public NetworkHandler(VideoContext videoContext) {
        super(videoContext);
    }
}
