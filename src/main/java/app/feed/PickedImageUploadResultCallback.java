package app.feed;

import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

/**
 * The answer of the image upload UploadImagePickerController starts once a picture is picked: a failure is
 * sent to the page as UploadFileMethod.sendFailure does for a picker error; a success is sent the
 * same way with code 1 and the uploaded url and uri (key and value of the result, as
 * UploadImageResponder reads them).
 */
public final class PickedImageUploadResultCallback implements UploadImageCallback {
    public final UploadImagePickerController picker;

    public PickedImageUploadResultCallback(UploadImagePickerController picker) {
        this.picker = picker;
    }

    @Override
    public final void onSuccess(@NotNull UploadImageResult result, @NotNull String message) {
        if (result.key == null || result.value == null) {
            this.picker.owner.sendFailure(false, message);
            return;
        }
        Map args = MapUtils.mapOf(new Pair("uri", result.value), new Pair("url", result.key));
        Map resultMap = MapUtils.mapOf(new Pair("code", 1), new Pair("type", "image"), new Pair("msg", "H5_uploadFileSuccess"), new Pair("args", args));
        ServiceContainer host = this.picker.owner.bridgeHost;
        if (host != null) {
            ResultListener emitter = host.getValue(ResultListener.class);
            if (emitter != null) {
                emitter.onResult("H5_uploadFileSuccess", SchemaDataFactory.fromMap(resultMap));
            }
        }
    }

    @Override
    public final void onFailure(@NotNull String error) {
        this.picker.owner.sendFailure(false, error);
    }
}
