package app.feed;

/**
 * Reports elapsed synthesis time and then the finish event.
 */
public interface SynthesisProgressCallback extends Listener<EmptyState> {
    void onTimeChanged(long time);
    void onFinish();
}
