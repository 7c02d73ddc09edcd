package app.feed;

import android.widget.FrameLayout;

import java.util.HashMap;

/**
 * A view a shared player can be bound to: the player puts its surface into the container and
 * reads the view's extras.
 */
public interface ViewLifecycleListener {
    HashMap<String, Object> getExtras();

    FrameLayout getView();

    boolean canPlay();

    VideoPlaceholder getPlaceholder();

    /** Where the player's surface goes; the view itself unless it says otherwise. */
    default FrameLayout getContainer() {
        return getView();
    }

    /** The surface config the player view is given (PlayerView.setSurfaceConfig); none by default. */
    default EventBatchSink getSurfaceConfig() {
        return null;
    }
}
