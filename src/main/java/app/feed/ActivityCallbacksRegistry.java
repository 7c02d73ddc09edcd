/*
 * Exposes one shared ComplianceActivityCallbacks instance, created at class load, as activity
 * lifecycle callbacks.
 */
package app.feed;

import android.app.Application;

public final class ActivityCallbacksRegistry {
    public static final Application.ActivityLifecycleCallbacks callbacks = new ComplianceActivityCallbacks();
}
