/*
 * Bridge method x.getAPIParams at private level: it ignores the incoming parameters and asks the
 * subclass's fetchApiParams for the map, which ApiParamsResponder turns into the reply.
 */
package app.feed;

import org.jetbrains.annotations.NotNull;

/**
 * GetAPIParams 方法 (x.getAPIParams) — 私有级别，获取 API 参数
 */
public abstract class GetApiParamsMethod extends BaseBridgeMethod2 {

    public final String methodName = "x.getAPIParams";
    public final int accessLevel = AccessLevelId.PRIVATE;

    /**
     * 私有安全级别
     */
    @Override
    public final int getId() {
        return this.accessLevel;
    }

    @Override
    public final void handle(@NotNull MapReader params,
                             @NotNull MapListener callback,
                             @NotNull BridgeRuntime runtime) {
        EmptyParam param = new EmptyParam();
        // The listener is wrapped so the subclass reports only a ParamMapValue and a message.
        fetchApiParams(new ApiParamsResponder(callback));
    }

    /**
     * 获取 API 参数的具体实现
     */
    public abstract void fetchApiParams(@NotNull ApiParamsCallback callback);

    @Override
    @NotNull
    public final String getName() {
        return methodName;
    }
}
