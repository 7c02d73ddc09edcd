/*
 * Adapts results of RequestMethod.sendRequest to bridge replies, converting each HttpResponse to a
 * map with ResponseMapper.toMap.
 */
package app.feed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Data 回调响应实现 — 将 HttpResponse 映射为数据传递回 JS 端
 *
 * 错误回调：responseData 为 null 时返回空 map；non-null 时 toMap() 结果为 null 时也返回空 map。
 * 成功回调：toMap() 结果为 null 时返回 (-5, "")。
 */
public final class DataResponder implements DataCallback {
    public MapListener callback;

    public DataResponder(@NotNull MapListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(int statusCode, @NotNull String errorMessage, @Nullable HttpResponse responseData) {
        Map<String, Object> data;
        if (responseData != null) {
            // onResult passes statusCode and errorMessage through unchanged; e.g. (500, "err",
            // null) sends code 500, msg "err" and an empty data map.
            data = ResponseMapper.toMap(responseData);
        } else {
            data = new LinkedHashMap<String, Object>();
        }
        if (data == null) {
            BaseBridgeMethod2.sendResponse(this.callback, statusCode, errorMessage, new LinkedHashMap<String, Object>());
        } else {
            BaseBridgeMethod2.sendResponse(this.callback, statusCode, errorMessage, data);
        }
    }

    @Override
    public final void onSuccess(@NotNull HttpResponse responseData, @NotNull String message) {
        // Unlike onResult, a success whose body maps to null is not sent with the caller's message
        // but replaced by code -5 and an empty message.
        Map<String, Object> data = ResponseMapper.toMap(responseData);
        if (data == null) {
            BaseBridgeMethod2.sendResponse(this.callback, -5, "", new LinkedHashMap<String, Object>());
            return;
        }
        // Only a non-null mapped body reaches sendResult, which sets code 1.
        BaseBridgeMethod2.sendResult(this.callback, data, message);
    }
}
