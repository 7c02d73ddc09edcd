/*
 * Bridge method x.request at protected level hands the parsed RequestParams, a DataResponder over
 * the callback and the runtime to the subclass's sendRequest.
 */
package app.feed;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashMap;

/**
 * Request 方法 (x.request) — 受保护安全级别
 *
 * 解析请求参数，解析失败时返回 -3，否则交给子类实现执行实际网络请求。
 */
public abstract class RequestMethod extends BaseBridgeMethod2 {

    public final String methodName = "x.request";
    public final int accessLevel = AccessLevelId.PROTECT;

    /**
     * getId and getName are not final here, so a subclass may change the access level or the
     * reported name.
     */
    @Override
    public int getId() {
        return this.accessLevel;
    }

    @Override
    public final void handle(@NotNull MapReader params,
                             @NotNull MapListener callback,
                             @NotNull BridgeRuntime runtime) {
        RequestParams requestParams = RequestParamParser.parse(params);
        if (requestParams == null) {
            sendResponse(callback, -3, "", new LinkedHashMap<String, Object>());
            return;
        }

        // Unlike the storage methods, this passes the runtime through, and the reply shape is left
        // to DataResponder's onResult or onSuccess.
        sendRequest(requestParams, new DataResponder(callback), runtime);
    }

    /**
     * 执行网络请求的具体实现
     *
     * @param params  请求参数
     * @param callback 结果回调
     * @param runtime  桥接运行时
     */
    public abstract void sendRequest(@NotNull RequestParams params, @NotNull DataCallback callback, @NotNull BridgeRuntime runtime);

    @Override
    @NotNull
    public String getName() {
        return methodName;
    }
}
