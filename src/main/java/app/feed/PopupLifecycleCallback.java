package app.feed;

import android.app.Activity;

/**
 * Hooks for config changes and for activity start and stop.
 */
public interface PopupLifecycleCallback {
    void onConfigChanged(ToggleConfig config);

    void onActivityStart(Activity activity);

    void onActivityStop(Activity activity);
}
