package app.feed;

import android.content.Context;

import java.util.LinkedHashMap;

/** Saves the picture once storage permission is granted; a denial fails the "x.savePicture" call. */
public final class SavePicturePermissionCallback implements PermissionCallback {
    public final SavePictureMethod method;
    public final Context context;
    public final String url;
    public final MapListener listener;

    public SavePicturePermissionCallback(SavePictureMethod method, Context context, String url, MapListener listener) {
        this.method = method;
        this.context = context;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public final void onGranted() {
        SavePictureMethod.savePicture(context, url, listener);
    }

    @Override
    public final void onDenied(String[] deniedPermissions) {
        BaseBridgeMethod2.sendResponse(listener, 0, "request permission denied", new LinkedHashMap<String, Object>());
    }
}
