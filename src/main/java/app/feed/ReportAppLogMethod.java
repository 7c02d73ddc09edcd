/*
 * Bridge method x.reportAppLog at public level: it requires a non-empty eventName and a params
 * map, bundles them as NamedParams and passes them to the subclass's reportLog with a
 * ReportLogResponder.
 */
package app.feed;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashMap;

/**
 * ReportAppLog 方法 (x.reportAppLog) — 公开级别，上报应用日志
 */
public abstract class ReportAppLogMethod extends BaseBridgeMethod2 {

    public final String methodName = "x.reportAppLog";
    public final int accessLevel = AccessLevelId.PUBLIC;

    /**
     * 公开安全级别
     */
    @Override
    public final int getId() {
        return this.accessLevel;
    }

    @Override
    public final void handle(@NotNull MapReader params,
                             @NotNull MapListener callback,
                             @NotNull BridgeRuntime runtime) {
        String eventName = ParamUtils.getString(params, "eventName", "");
        // eventName is checked first, so a call with neither field answers -3 once, without params
        // being read.
        if (eventName.length() == 0) {
            sendResponse(callback, -3, "", new LinkedHashMap<String, Object>());
        } else {
            MapReader eventParams = ParamUtils.getMap(params, "params");
            // A present eventName with no params map also answers -3; e.g. {eventName: "click"}
            // alone is rejected.
            if (eventParams != null) {
                reportLog(new NamedParams(eventName, eventParams), new ReportLogResponder(callback));
            } else {
                sendResponse(callback, -3, "", new LinkedHashMap<String, Object>());
            }
        }
    }

    /**
     * 上报日志的具体实现
     */
    public abstract void reportLog(@NotNull NamedParams param, @NotNull ReportLogCallback callback);

    @Override
    @NotNull
    public final String getName() {
        return methodName;
    }
}
