/*
 * Turns fetchSettings outcomes into bridge replies: a non-null settings map is sent under
 * "settings" with code 1 and the message, while a null map yields code -5 with an empty message.
 */
package app.feed;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Settings 回调响应实现 — 处理成功/失败结果
 */
public final class SettingsResponder implements SettingsCallback {
    public MapListener callback;

    public SettingsResponder(@NotNull MapListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(@NotNull ObjectValue value, @NotNull String message) {
        if (value.map != null) {
            Map<String, Object> data = new LinkedHashMap<>();
            Map<String, Object> map = value.map;
            if (map != null) {
                data.put("settings", map);
            }
            BaseBridgeMethod2.sendResult(this.callback, data, message);
        } else {
            BaseBridgeMethod2.sendResponse(this.callback, -5, "", new LinkedHashMap<String, Object>());
        }
    }

    @Override
    public final void onFailure(@NotNull String error) {
        // Failure uses code -1 here, where the storage responders use 0.
        BaseBridgeMethod2.sendResponse(this.callback, -1, error, new LinkedHashMap<String, Object>());
    }
}
