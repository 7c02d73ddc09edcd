package app.feed;

import org.jetbrains.annotations.NotNull;

/**
 * Settings 回调接口 — 包含 onSuccess / onFailure
 */
public interface SettingsCallback {
    /**
     * onSuccess maps to code 1; onFailure maps to code -1.
     */
    void onSuccess(@NotNull ObjectValue result, @NotNull String message);
    void onFailure(@NotNull String error);
}
