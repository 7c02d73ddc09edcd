package app.feed;

import com.bytedance.ies.xbridge.model.params.XUploadImageMethodParamModel;

/**
 * Uploads the image once reading it has been allowed; a denial fails the bridge call.
 */
public final class UploadImagePermissionCallback implements PermissionCallback {
    public final XUploadImageMethodParamModel model;
    public final UploadImageCallback callback;

    public UploadImagePermissionCallback(XUploadImageMethodParamModel model, UploadImageCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public final void onGranted() {
        UploadImageBridge.uploadImage(model, callback);
    }

    @Override
    public final void onDenied(String[] deniedPermissions) {
        callback.onFailure("permission denied");
    }
}
