/*
 * Outcome of setItem: failure supplies its own code plus an error text.
 */
package app.feed;

import org.jetbrains.annotations.NotNull;

/**
 * SetItem 回调接口 — 带错误码的失败回调
 */
public interface SetItemCallback {
    void onFailure(int code, @NotNull String error);
    void onSuccess(@NotNull String message);
}
