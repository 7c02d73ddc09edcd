/*
 * Outcome of reportLog: success carries a message, failure an error text.
 */
package app.feed;

import org.jetbrains.annotations.NotNull;

/**
 * ReportLog 回调接口
 */
public interface ReportLogCallback {
    void onSuccess(@NotNull String message);
    void onFailure(@NotNull String error);
}
