/*
 * Turns the parameter map reported to fetchApiParams into a bridge reply: a non-null map is placed
 * under "apiParams" and sent with code 1 and the given message.
 */
package app.feed;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * API Params 回调响应实现
 */
public final class ApiParamsResponder implements ApiParamsCallback {
    public MapListener callback;

    public ApiParamsResponder(@NotNull MapListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(@NotNull ParamMapValue value, @NotNull String message) {
        if (value.map != null) {
            Map<String, Object> data = new LinkedHashMap<>();
            Map<String, ?> params = value.map;
            if (params != null) {
                data.put("apiParams", params);
            }
            BaseBridgeMethod2.sendResult(this.callback, data, message);
        } else {
            // With no map, the reply is code -5 with an empty message and empty data.
            BaseBridgeMethod2.sendResponse(this.callback, -5, "", new LinkedHashMap<String, Object>());
        }
    }
}
