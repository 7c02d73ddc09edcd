/*
 * Turns reportLog outcomes into bridge replies: success sends code 1 with the message and empty
 * data, failure sends code -1 with the error as msg and empty data.
 */
package app.feed;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * ReportLog 回调响应实现
 */
public final class ReportLogResponder implements ReportLogCallback {
    public MapListener callback;

    public ReportLogResponder(@NotNull MapListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(@NotNull String message) {
        Map<String, Object> data = new LinkedHashMap<>();
        BaseBridgeMethod2.sendResult(this.callback, data, message);
    }

    @Override
    public final void onFailure(@NotNull String error) {
        BaseBridgeMethod2.sendResponse(this.callback, -1, error, new LinkedHashMap<String, Object>());
    }
}
