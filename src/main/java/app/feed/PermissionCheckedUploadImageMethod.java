/*
 * Uploads an image for a bridge call once image read permissions are in place. With none missing
 * it calls UploadImageBridge directly. Otherwise it asks PermissionManager for them with an
 * UploadImagePermissionCallback that holds the model and callback; that request needs an Activity
 * context, and any other context fails the call.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ies.xbridge.model.params.XUploadImageMethodParamModel;

import java.util.Arrays;
import java.util.List;

public final class PermissionCheckedUploadImageMethod extends UploadImageMethod {
    @Override
    public void uploadImage(XUploadImageMethodParamModel model, UploadImageCallback callback) {
        Context context = BridgeContextUtils.getContext(bridgeHost);
        if (context == null) {
            callback.onFailure("Context not provided in host");
            return;
        }
        // Permissions still missing for reading images
        List<String> list = PermissionLists.getImageList(context);
        if (list.isEmpty()) {
            UploadImageBridge.uploadImage(model, callback);
            return;
        }
        if (context instanceof Activity) {
            String[] permissions = PermissionLists.toStringArray(list);
            // Arrays.copyOf passes a fresh array of the same length as the varargs.
            PermissionManager.requestWithCallback((Activity) context, new UploadImagePermissionCallback(model, callback), Arrays.copyOf(permissions, permissions.length));
            return;
        }
        callback.onFailure("context is not activity, request permission failed");
    }
}
