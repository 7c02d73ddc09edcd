package app.feed;

public interface ProgressController extends BaseApi {
    void onToggle(boolean enabled);

    void onDismiss();

    /**
     * Width and height are boxed, so callers may pass null.
     */
    void onResize(Float width, Float height);
}
