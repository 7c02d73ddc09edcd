/*
 * Handles image uploads for the web page. When PermissionLists yields no permissions to request,
 * it opens the album picker; otherwise it first asks the Activity context for them through an
 * UploadPermissionCallback. A "video" type or any other type returns without doing anything.
 * Failures and cancels do not go through the bridge callback: they are emitted as named events
 * through the ResultListener found in the bridge host.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class UploadFileMethod extends BaseBridgeMethod2 {
    /**
     * Returns null when no bridge host is attached, which handle reports as "context is null".
     */
    @Override
    public final <T> T getService(Class<T> cls) {
        ServiceContainer bridgeHost = this.bridgeHost;
        if (bridgeHost != null) {
            return bridgeHost.getValue(cls);
        }
        return null;
    }

    @Override
    public final void handle(final MapReader params, MapListener callback, BridgeRuntime x) {
        final Context context = getService(Context.class);
        if (context != null) {
            // Defaults to "image". The hash switch only pre-screens the type, and each case's
            // equals check decides.
            String string = ParamUtils.getString(params, "type", "image");
            switch (string.hashCode()) {
                case 100313435:
                    if (string.equals("image")) {
                        List<String> imageList = PermissionLists.getImageList(context);
                        if (imageList.isEmpty()) {
                            startPicker(context, params);
                            return;
                        }
                        // Requesting permissions needs an Activity, so any other context yields a
                        // non-cancel failure.
                        if (!(context instanceof Activity)) {
                            sendFailure(false, "context is not activity");
                            return;
                        }
                        Activity activity = (Activity) context;
                        String[] permissionArray = PermissionLists.toStringArray(imageList);
                        // The permission array is passed as a same-length copy, and the callback
                        // receives the context, this object and the parameters.
                        PermissionManager.requestWithCallback(activity, new UploadPermissionCallback(context, this, params), Arrays.copyOf(permissionArray, permissionArray.length));
                        return;
                    }
                    return;
                case 112202875:
                    // video uploads are not handled here
                    if (string.equals("video")) {
                        return;
                    }
                    return;
                default:
                    return;
            }
        } else {
            sendFailure(false, "context is null");
        }
    }

    /**
     * Opens a single-selection "album" picker limited to the request's type. The controller gets
     * the resolved activity both directly and wrapped in a WeakReference.
     */
    public final void startPicker(Context context, MapReader mapReader) {
        Activity resolved = ActivityResolver.resolve(context);
        String typeValue = ParamUtils.getString(mapReader, "type", "image");
        List listOf = Collections.singletonList(typeValue);
        PickerParams params = new PickerParams(listOf, "album");
        params.multiSelect = false;

        WeakReference weakRef = new WeakReference(resolved);
        UploadImagePickerController handler = new UploadImagePickerController(this, mapReader, resolved, weakRef);
        handler.start(params);
    }

    @Override
    public final String getName() {
        return "uploadFile";
    }

    /**
     * Emits "H5_uploadFileCancel" with code 1, and with args whose code and reason are both 1.
     * Nothing is emitted when the host or its ResultListener is missing.
     */
    public final void sendCancelResult() {
        Integer num = 1;
        Map argsMap = MapUtils.mapOf(new Pair("code", num), new Pair("reason", num));
        Map resultMap = MapUtils.mapOf(new Pair("code", num), new Pair("type", "image"), new Pair("msg", "H5_uploadFileCancel"), new Pair("args", argsMap));
        ServiceContainer host = this.bridgeHost;
        if (host != null) {
            ResultListener emitter = host.getValue(ResultListener.class);
            if (emitter != null) {
                emitter.onResult("H5_uploadFileCancel", SchemaDataFactory.fromMap(resultMap));
            }
        }
    }

    /**
     * A cancel emits the cancel event first, then a failure with code -1, while any other failure
     * uses code 0. Example: sendFailure(false, "context is null") emits one "H5_uploadFileFailed"
     * event with code 0, that msg and empty uri and url.
     */
    public final void sendFailure(boolean userCancelled, String msg) {
        if (userCancelled) {
            sendCancelResult();
        }
        Integer codeVal = 0;
        if (userCancelled) {
            codeVal = -1;
        }
        String msgVal = msg;
        // A null msg falls back to the event name itself.
        if (msg == null) {
            msgVal = "H5_uploadFileFailed";
        }
        Map args = MapUtils.mapOf(new Pair("uri", ""), new Pair("url", ""));
        Map resultMap = MapUtils.mapOf(new Pair("code", codeVal), new Pair("type", "image"), new Pair("msg", msgVal), new Pair("args", args));
        ServiceContainer host = this.bridgeHost;
        if (host != null) {
            ResultListener emitter = host.getValue(ResultListener.class);
            if (emitter != null) {
                emitter.onResult("H5_uploadFileFailed", SchemaDataFactory.fromMap(resultMap));
            }
        }
    }
}
