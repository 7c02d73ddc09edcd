package app.feed;

import org.jetbrains.annotations.NotNull;

/**
 * StorageItem 回调接口 — 包含 onSuccess / onFailure
 */
public interface StorageItemCallback {
    /**
     * onSuccess maps to code 1, even when the value is null.
     */
    void onSuccess(@NotNull ApiResult value, @NotNull String message);
    void onFailure(@NotNull String error);
}
