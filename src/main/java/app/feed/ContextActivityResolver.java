/*
 * Resolves a Context to an Activity: the context itself if it is one, otherwise the base context
 * of a ContextThemeWrapper if that base is an Activity, otherwise the tracked current activity.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ContextThemeWrapper;

import java.util.Objects;

public final class ContextActivityResolver {
    public static final Activity findActivity(Context ctx) {
        if (ctx instanceof Activity) {
            return (Activity) ctx;
        }
        if ((ctx instanceof ContextThemeWrapper) && (((ContextWrapper) ctx).getBaseContext() instanceof Activity)) {
            Objects.requireNonNull(((ContextWrapper) ctx).getBaseContext(), "");
            return (Activity) ((ContextWrapper) ctx).getBaseContext();
        }
        // Only one wrapper level is unwrapped; deeper chains end up here.
        return ActivityTracker.instance.getCurrentActivity();
    }
}
