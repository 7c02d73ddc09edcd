package app.feed;

import android.content.Context;

/**
 * From API 23 the camera permission is granted at run time, so its state is the permission check:
 * 0 when granted, -1 when not.
 */
public final class MarshmallowPermissionProvider implements PermissionStatusProvider {
    @Override
    public int getRuntimeState(Context context) {
        return context.checkSelfPermission("android.permission.CAMERA");
    }

    @Override
    public int getRuntimeStatus(Context context) {
        return getRuntimeState(context);
    }
}
