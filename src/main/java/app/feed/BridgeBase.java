package app.feed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The bridge method "chooseImage": the page asks for images from the album or the camera
 * ("sourceType", "cameraType", "multiSelect", as in PickerParams); the picked files come back as
 * data.paths, a failure as its code and message.
 */
public abstract class BridgeBase extends BaseBridgeMethod2 {

    @Override
    public String getName() {
        return "chooseImage";
    }

    @Override
    public void handle(MapReader params, MapListener listener, BridgeRuntime runtime) {
        PickerParams picker = new PickerParams(Collections.singletonList("image"), ParamUtils.getString(params, "sourceType", "album"));
        picker.cameraType = ParamUtils.getString(params, "cameraType", "");
        picker.multiSelect = ParamUtils.getBoolean(params, "multiSelect", false);
        chooseImage(picker, new ImagePickResultListener() {
            @Override
            public void onMessageReceived(MediaPickResultMessage message) {
                List<String> paths = new ArrayList<>();
                if (message.items != null) {
                    for (PickedMedia media : message.items) {
                        paths.add(media.path);
                    }
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("paths", paths);
                sendResult(listener, data, "success");
            }

            @Override
            public void onError(int code, String message) {
                sendResponse(listener, code, message != null ? message : "", new LinkedHashMap<>());
            }
        });
    }

    public abstract void chooseImage(PickerParams params, ImagePickResultListener listener);
}
