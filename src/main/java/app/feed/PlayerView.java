package app.feed;

import android.view.Surface;
import android.view.View;

/** The view a player renders into, with its surface. */
public interface PlayerView {
    View getView();

    void setCallback(SurfaceListener listener);

    Surface getSurface();

    void pause();

    void resume();

    void release();

    default void pauseRendering() {
        pause();
    }

    default void resumeRendering() {
        resume();
    }

    /**
     * Takes the host's surface config (the same EventBatchSink the engine player's setSurfaceConfig takes);
     * these views render no differently with one, so it is not kept.
     */
    default void setSurfaceConfig(EventBatchSink config) {
    }
}
