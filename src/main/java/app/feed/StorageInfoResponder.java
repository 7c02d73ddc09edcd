/*
 * Turns fetchStorageInfo outcomes into bridge replies: a non-null name list is sent under "keys"
 * with code 1, so an empty list still succeeds with keys []; a null list gives code -5 with an
 * empty message, and failure gives code 0 with the error.
 */
package app.feed;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * StorageInfo 回调响应实现
 */
public final class StorageInfoResponder implements StorageInfoCallback {
    public MapListener callback;

    public StorageInfoResponder(@NotNull MapListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(@NotNull ListValue value, @NotNull String message) {
        if (value.names != null) {
            Map<String, Object> data = new LinkedHashMap<>();
            List<String> names = value.names;
            if (names != null) {
                data.put("keys", names);
            }
            // The subclass's message becomes msg unchanged.
            BaseBridgeMethod2.sendResult(this.callback, data, message);
        } else {
            BaseBridgeMethod2.sendResponse(this.callback, -5, "", new LinkedHashMap<String, Object>());
        }
    }

    @Override
    public final void onFailure(@NotNull String error) {
        BaseBridgeMethod2.sendResponse(this.callback, 0, error, new LinkedHashMap<String, Object>());
    }
}
