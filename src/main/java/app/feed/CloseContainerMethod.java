/*
 * Bridge method x.close at protected level: it reads containerID from the call, wraps it in a
 * TextParam and passes that, with a LogSink over the callback, to the subclass's closeContainer.
 */
package app.feed;

import org.jetbrains.annotations.NotNull;

/**
 * CloseContainer 方法 (x.close) — 受保护安全级别，关闭容器
 */
public abstract class CloseContainerMethod extends BaseBridgeMethod2 {

    public final String methodName = "x.close";

    /**
     * 保护安全级别
     */
    @Override
    public final int getId() {
        return AccessLevelId.PROTECT;
    }

    @Override
    public final void handle(@NotNull MapReader params,
                             @NotNull MapListener callback,
                             @NotNull BridgeRuntime runtime) {
        String containerId = ParamUtils.getString(params, "containerID", "");
        TextParam param = new TextParam();
        // An empty or absent containerID leaves param.text at its default instead of setting an
        // empty string.
        if (containerId.length() > 0) {
            param.text = containerId;
        }
        closeContainer(param, new LogSink(callback));
    }

    /**
     * 关闭容器的具体实现
     */
    public abstract void closeContainer(@NotNull TextParam param, @NotNull MessageSink sink);

    @Override
    @NotNull
    public final String getName() {
        return methodName;
    }
}
