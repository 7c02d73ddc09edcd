/*
 * Hooks a profile page receives: lifecycle changes, show and hide, refresh, retry, clicks, events
 * and log requests.
 */
package app.feed;

import android.view.View;

import java.util.Map;

public interface ProfilePageCallbacks {
    void onDestroy();

    void onEvent(KeyValuePair event);

    void onHide();

    void onLogEvent(String eventName, Map<String, ?> params);

    void onPause();

    void onRefreshed();

    void onResume();

    void onRetry();

    void onShow();

    void onViewClick(View view);
}
