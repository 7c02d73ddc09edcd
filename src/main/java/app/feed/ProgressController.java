package app.feed;

public interface ProgressController extends BaseApi {
    void onToggle(boolean enabled);

    void onDismiss();

    /**
     * Width and height are boxed, so callers may pass null.
     */
    void onResize(Float width, Float height);

    /** Moves the shown progress to the given fraction; a controller that shows none ignores it. */
    default void updateProgress(float progress) {
    }

    /** Calls controller.updateProgress(progress), for the posted progress task. */
    static void updateProgress(ProgressController controller, float progress) {
        controller.updateProgress(progress);
    }
}
