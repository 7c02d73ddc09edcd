/*
 * Shared base for the x.* bridge methods: it stores the host container given to handleEvent, looks
 * services up through it, defaults to the private access level, the main thread and a no-op
 * release, and builds the common reply. Every reply is a LinkedHashMap with keys code, msg and
 * data in that order, handed once to the listener's onMap.
 */
package app.feed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 桥接方法基类2 — 提供通用服务访问、回调链路和生命周期默认实现
 */
public abstract class BaseBridgeMethod2 implements BridgeMethod {

    /** BridgeHost 引用 */
    public ServiceContainer bridgeHost;

    /**
     * 私有安全级别
     */
    @Override
    public int getId() {
        return AccessLevelId.PRIVATE;
    }

    /**
     * 获取服务实例
     */
    @Nullable
    public <T> T getService(Class<T> serviceClass) {
        // Reads the field once into a local; until handleEvent has run the host is null, so every
        // lookup returns null.
        ServiceContainer host = this.bridgeHost;
        if (host != null) {
            return host.getValue(serviceClass);
        }
        return null;
    }

    /**
     * 处理事件 — 捕获 BridgeHost 引用
     */
    @Override
    public final void handleEvent(ServiceContainer host) {
        this.bridgeHost = host;
    }

    /**
     * 默认在主线程执行
     */
    @Override
    public ThreadType getThreadType() {
        return ThreadType.MAIN;
    }

    /**
     * 默认释放空实现
     */
    @Override
    public void release() {
    }

    /**
     * 发送响应 — 统一响应格式构建
     */
    public static void sendResponse(@NotNull MapListener callback,
                                    int code,
                                    @NotNull String message,
                                    @NotNull Map<String, Object> data) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("code", code);
        response.put("msg", message);
        response.put("data", data);
        callback.onMap(response);
    }

    /**
     * 发送成功结果 — 便捷方法，code = 1
     */
    public static void sendResult(@NotNull MapListener callback,
                                  @NotNull Map<String, Object> data,
                                  @NotNull String message) {
        // Same shape as sendResponse, with code fixed at 1.
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("code", 1);
        response.put("msg", message);
        response.put("data", data);
        callback.onMap(response);
    }
}
