/*
 * Maps an UploadImageResult to fixed reply keys, so callers read the uploaded location from url
 * and uri rather than from the result's own field names.
 */
package app.feed;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * UploadImage 回调响应实现
 *
 * 成功回调：key 或 value 为 null 时返回 (-5, "")；response 字段可选。
 * 错误回调：使用 onFailure(msg) → code=0。
 */
public final class UploadImageResponder implements UploadImageCallback {
    public MapListener callback;

    public UploadImageResponder(@NotNull MapListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(@NotNull UploadImageResult result, @NotNull String message) {
        String key = result.key;
        String value = result.value;
        if (key != null && value != null) {
            Map<String, Object> data = new LinkedHashMap<>();
            // The result's key becomes "url" and its value becomes "uri"; e.g. key "a/b.png" and
            // value "id1" give data {url: "a/b.png", uri: "id1"}.
            data.put("url", key);
            data.put("uri", value);
            // The extras map is stored as the same object under "response", after url and uri in
            // insertion order.
            Map<String, ?> extras = result.extras;
            if (extras != null) {
                data.put("response", extras);
            }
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
