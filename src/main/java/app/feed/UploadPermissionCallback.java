package app.feed;

import android.content.Context;

/**
 * Opens the upload picker once reading images has been allowed; a denial fails the bridge call.
 */
public final class UploadPermissionCallback implements PermissionCallback {
    public final Context context;
    public final UploadFileMethod method;
    public final MapReader params;

    public UploadPermissionCallback(Context context, UploadFileMethod method, MapReader params) {
        this.context = context;
        this.method = method;
        this.params = params;
    }

    @Override
    public final void onGranted() {
        method.startPicker(context, params);
    }

    @Override
    public final void onDenied(String[] deniedPermissions) {
        method.sendFailure(false, "permission denied");
    }
}
