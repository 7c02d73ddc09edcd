/*
 * Contract each permission type implements: its name, grant and permanent-denial checks, and a
 * settings intent that may be null.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface PermissionSpec {
    String getName();
    boolean isPermanentlyDenied(Activity activity);
    boolean isGranted(Activity activity);
    Intent getSettingsIntent(Context context);
}
