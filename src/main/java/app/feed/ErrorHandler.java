package app.feed;

/**
 * The video player kit's error stage, registered beside the player's other stages (see
 * LoopHandler); the engine's errors reach the player's listeners through the player itself, so
 * the stage takes part in no hook here. handle is where a model operator's failure goes
 * (BaseModelRunner): the failure is printed and the run goes on.
 */
public final class ErrorHandler extends RenderStage {
    public ErrorHandler(VideoContext videoContext) {
        super(videoContext);
    }

    public static void handle(Throwable throwable) {
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }
}
