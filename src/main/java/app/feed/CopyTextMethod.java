/*
 * Bridge method that copies the content param to the clipboard of the current activity and then
 * replies with an empty map.
 */
package app.feed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;

import java.util.LinkedHashMap;
import java.util.Objects;

public final class CopyTextMethod extends BaseBridgeMethod2 {
    @Override
    public final void handle(MapReader bridgeParams, MapListener sendResultCallback, BridgeRuntime bridgeRuntime) {
        String content = ParamUtils.getString(bridgeParams, "content", "");
        // With no current activity nothing is copied, yet the same empty success reply is still
        // sent.
        Activity activity = ActivityTracker.instance.getCurrentActivity();
        if (activity != null) {
            Object systemService = activity.getSystemService("clipboard");
            // A missing clipboard service throws here; the text then serves as both the clip label
            // and the clip content.
            Objects.requireNonNull(systemService, "");
            ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText(content, content));
        }
        sendResult(sendResultCallback, new LinkedHashMap(), "");
    }

    @Override
    public final String getName() {
        return "x.copy";
    }
}
