/*
 * Turns setItem outcomes into bridge replies: success sends code 1 with the message and empty
 * data, while failure passes the given code and error straight through, e.g. onFailure(7, "full")
 * sends code 7 and msg "full".
 */
package app.feed;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * SetItem 回调响应实现 — 使用 onFailure(int, String) 回调
 */
public final class SetItemResponder implements SetItemCallback {
    public MapListener callback;

    public SetItemResponder(@NotNull MapListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(@NotNull String message) {
        Map<String, Object> data = new LinkedHashMap<>();
        BaseBridgeMethod2.sendResult(this.callback, data, message);
    }

    @Override
    public final void onFailure(int code, @NotNull String error) {
        BaseBridgeMethod2.sendResponse(this.callback, code, error, new LinkedHashMap<String, Object>());
    }
}
