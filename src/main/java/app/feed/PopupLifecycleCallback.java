package app.feed;

import android.app.Activity;

/**
 * Hooks for an authorize request and for activity start and stop.
 */
public interface PopupLifecycleCallback {
    void onAuthorize(ToggleConfig config);

    void onActivityStart(Activity activity);

    void onActivityStop(Activity activity);
}
