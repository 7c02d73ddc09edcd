/*
 * Answers x.loadingBlockDialog by posting a show or hide task to the main looper and replying at
 * once with an empty map, before the task runs.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;

public final class LoadingBlockDialogMethod extends BaseBridgeMethod2 {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public String getName() {
        return "x.loadingBlockDialog";
    }

    @Override
    public void handle(MapReader bridgeParams, MapListener resultCallback, BridgeRuntime bridgeScope) {
        // Action 1 shows and action 0 hides. Any other value, including the -1 default when action
        // is absent, posts nothing but still replies success.
        int i = ParamUtils.getInt(bridgeParams, "action", -1);
        if (i != 0) {
            if (i == 1) {
                this.mainHandler.post(ShowLoadingTask.task);
            }
        } else {
            this.mainHandler.post(HideLoadingTask.task);
        }
        sendResult(resultCallback, new LinkedHashMap(), "");
    }
}
