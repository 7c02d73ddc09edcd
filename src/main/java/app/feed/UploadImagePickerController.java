/*
 * Turns the result of a media pick into an image upload. onMessage takes the first picked item's
 * path and reads uploadUrl (with a default), optional "params" and "header" maps and an integer
 * "source" from the stored call parameters. It builds the upload model from these and hands it to
 * UploadImageBridge, with a callback that wraps this controller. An empty pick list makes the
 * owning UploadFileMethod send a cancel result, while a null list does nothing. Errors are
 * reposted to the stored activity's UI thread.
 */
package app.feed;

import app.lambda.UploadErrorRunnable;

import android.app.Activity;

import com.bytedance.ies.xbridge.model.params.XUploadImageMethodParamModel;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UploadImagePickerController extends PickerController {
    public final UploadFileMethod owner;
    public MapReader params;
    public Activity activity;

    public UploadImagePickerController(UploadFileMethod owner, MapReader params, Activity activity, WeakReference contextRef) {
        super(contextRef);
        this.owner = owner;
        this.params = params;
        this.activity = activity;
    }

    @Override
    public final void onMessage(final MediaPickResultMessage msg) {
        List<PickedMedia> localList = msg.items;
        // A null list returns without any result to the owner.
        if (localList != null) {
            if (!localList.isEmpty()) {
                // Only the first item is uploaded; any further picked items are ignored.
                String uri = localList.get(0).path;
                MapReader params = this.params;
                String string = ParamUtils.getString(params, "uploadUrl", "https://api.app.example/v1/upload/image/");
                XUploadImageMethodParamModel model = new XUploadImageMethodParamModel(string, uri);
                MapReader map = ParamUtils.getMap(params, "params");
                if (map != null) {
                    model.params = map;
                }
                MapReader map2 = ParamUtils.getMap(params, "header");
                if (map2 != null) {
                    model.header = map2;
                }
                // The -1 default and the > 0 test mean a missing, zero or negative source leaves
                // the params unchanged; a source of 3 adds "source" = 3.
                int i = ParamUtils.getInt(params, "source", -1);
                if (i > 0) {
                    if (model.params == null) {
                        Map empty = new LinkedHashMap();
                        empty.put("source", Integer.valueOf(i));
                        model.params = SchemaDataFactory.create(empty);
                    } else {
                        // toMap may return null, which starts a fresh map; put replaces any
                        // "source" already in the caller's params.
                        Map map3 = model.params.toMap();
                        if (map3 == null) {
                            map3 = new LinkedHashMap();
                        }
                        map3.put("source", Integer.valueOf(i));
                        model.params = SchemaDataFactory.create(map3);
                    }
                }
                PickedImageUploadResultCallback resultCallback = new PickedImageUploadResultCallback(this);
                UploadImageBridge.uploadImage(model, resultCallback);
                return;
            }
            this.owner.sendCancelResult();
        }
    }

    @Override
    public final void onError(int i, String str) {
        Activity activity = this.activity;
        // The code, message and the constant 1 go to the runnable, which then runs on the UI
        // thread.
        Runnable task = new UploadErrorRunnable(this, i, str, 1);
        activity.runOnUiThread(task);
    }
}
