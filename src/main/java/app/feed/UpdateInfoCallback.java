package app.feed;

import com.google.android.play.core.a.a_2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Answers the bridge's "get_latest_version" once Play's update info has arrived: the count
 * UpdateBadgeHelper keeps (set from that info before this listener runs) under
 * latest_version_code, as GpUpdateMethod answers at once when it is already known; -5 when the
 * request failed.
 */
public final class UpdateInfoCallback implements OnCompleteListener<a_2> {
    public final MapListener callback;

    public UpdateInfoCallback(MapListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task<a_2> task) {
        if (task.getException() != null) {
            BaseBridgeMethod2.sendResponse(callback, -5, "", new LinkedHashMap());
            return;
        }
        Map result = new LinkedHashMap();
        result.put("latest_version_code", UpdateBadgeHelper.dialogShowCount);
        BaseBridgeMethod2.sendResult(callback, result, "");
    }
}
