/*
 * Turns fetchStorageItem outcomes into bridge replies; a missing value is still reported with code
 * 1, and failure sends code 0 with the error.
 */
package app.feed;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * StorageItem 回调响应实现 — 值为 null 时返回空 data
 */
public final class StorageItemResponder implements StorageItemCallback {
    public MapListener callback;

    public StorageItemResponder(@NotNull MapListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(@NotNull ApiResult result, @NotNull String message) {
        Map<String, Object> data = new LinkedHashMap<>();
        Object value = result.value;
        if (value != null) {
            // A stored value v ends up at data.data = v, since the outer reply also wraps this map
            // under data.
            data.put("data", value);
        }
        BaseBridgeMethod2.sendResult(this.callback, data, message);
    }

    @Override
    public final void onFailure(@NotNull String error) {
        BaseBridgeMethod2.sendResponse(this.callback, 0, error, new LinkedHashMap<String, Object>());
    }
}
