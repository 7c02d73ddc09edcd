package app.feed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * 单例定位器 — 按应用 Context 获取 JsParamStore
 */
public final class BridgeServiceLocator {

    /**
     * 根据 Context 获取 JsParamStore 单例
     *
     * @param context Android 上下文
     * @return JsParamStore 实例
     */
    @NotNull
    public static final JsParamStore locate(@NotNull Context context) {
        // Passes the application context rather than the caller's context when requesting the
        // store.
        return LocalStorage.converter.get(context.getApplicationContext());
    }
}
