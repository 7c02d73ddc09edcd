package app.feed;

/**
 * Reports elapsed synthesis time and then the finish event.
 */
public interface SynthesisProgressCallback extends Listener<EmptyState> {
    void onTimeChanged(long time);
    void onFinish();

    /** Handles a back press on the publish page (VideoPostFragment always consumes back). */
    void handleBackPressed();
}
