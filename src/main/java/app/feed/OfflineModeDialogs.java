/*
 * Shows an offline mode error message as an anchored popup toast over the current activity.
 */
package app.feed;

import android.app.Activity;

import com.zhiliaoapp.musically.tg.R;

public final class OfflineModeDialogs {
    public static final void showErrorDialog() {
        Activity activity = ActivityTracker.instance.getCurrentActivity();
        // With no current activity, nothing is shown and no error is raised.
        if (activity == null) {
            return;
        }
        AnchoredPopupToastBuilder builder = new AnchoredPopupToastBuilder(activity);
        builder.setText(activity.getString(R.string.dgr));
        builder.show();
    }
}
