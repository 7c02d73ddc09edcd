/*
 * Outcome of removeItem: success carries a message, failure an error text.
 */
package app.feed;

import org.jetbrains.annotations.NotNull;

/**
 * RemoveItem 回调接口
 */
public interface RemoveItemCallback {
    void onSuccess(@NotNull String message);
    void onFailure(@NotNull String error);
}
