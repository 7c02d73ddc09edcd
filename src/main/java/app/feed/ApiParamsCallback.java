package app.feed;

import org.jetbrains.annotations.NotNull;

/**
 * API Params 回调接口
 */
public interface ApiParamsCallback {
    /**
     * 成功返回 ParamMap + 消息
     */
    void onResult(@NotNull ParamMapValue value, @NotNull String message);
}
