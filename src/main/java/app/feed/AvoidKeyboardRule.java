package app.feed;

import android.app.Activity;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class AvoidKeyboardRule extends AvoidanceRule {

    public AvoidKeyboardRule() {
        super(AvoidResult.AVOID_BY_KEYBOARD);
    }

    /**
     * Matches while the soft keyboard is shown over the current activity. With no activity or no
     * insets yet, it does not match.
     */
    @Override
    public boolean matches(InnerPushMessage message) {
        Activity activity = ActivityTracker.instance.getCurrentActivity();
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
    }
}
