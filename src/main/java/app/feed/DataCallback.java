package app.feed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data 回调接口 — 带 code & msg 的错误回调
 *
 * 此接口的 onResult 中 statusCode 和 errorMessage 原样透传到响应中。
 */
public interface DataCallback {
    /**
     * 完成回调 — 会检查 responseData 是否为 null，为 null 时返回空 map
     */
    void onResult(int statusCode, @NotNull String errorMessage, @Nullable HttpResponse responseData);
    /**
     * 成功回调 — 固定 code=1
     */
    void onSuccess(@NotNull HttpResponse responseData, @NotNull String message);
}
