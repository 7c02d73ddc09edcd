/*
 * Callbacks for activity lifecycle events. Every method receives the activity except
 * onActivityStopped, which takes none.
 */
package app.feed;

import android.app.Activity;

public interface ActivityLifecycleListener {
    void onActivityCreated(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityStarted(Activity activity);

    void onActivityStopped();
}
