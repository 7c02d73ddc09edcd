/*
 * Outcome of fetchStorageInfo: success brings a ListValue of names, failure an error text.
 */
package app.feed;

import org.jetbrains.annotations.NotNull;

/**
 * StorageInfo 回调接口
 */
public interface StorageInfoCallback {
    void onSuccess(@NotNull ListValue value, @NotNull String message);
    void onFailure(@NotNull String error);
}
