package app.feed;

import android.content.Context;

/**
 * Source of integer runtime permission states for a context; PermissionManager picks an
 * implementation by API level.
 */
public interface PermissionStatusProvider {
    int getRuntimeState(Context context);

    int getRuntimeStatus(Context context);
}
