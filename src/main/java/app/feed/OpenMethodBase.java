package app.feed;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashMap;

/**
 * Open method (x.open): opens a schema in the app, or an http(s) link in the system browser.
 */
public abstract class OpenMethodBase extends BaseBridgeMethod2 {

    public final String methodName = "x.open";

    /**
     * Reads schema, replace and useSysBrowser, then hands them to the open implementation. A
     * missing schema is rejected with -3; replace and useSysBrowser default to false.
     */
    @Override
    public final void handle(@NotNull MapReader params,
                             @NotNull MapListener callback,
                             @NotNull BridgeRuntime runtime) {
        String schema = ParamUtils.getString(params, "schema", null);
        if (schema == null) {
            sendResponse(callback, -3, "", new LinkedHashMap<String, Object>());
            return;
        }
        OpenSchemaParams openParams = new OpenSchemaParams();
        openParams.schema = schema;
        openParams.replace = ParamUtils.getBoolean(params, "replace", false);
        openParams.useSysBrowser = ParamUtils.getBoolean(params, "useSysBrowser", false);
        handle(openParams, new SimpleResultResponder(callback), runtime);
    }

    /**
     * Opens the given schema and reports the outcome to the callback.
     */
    public abstract void handle(@NotNull OpenSchemaParams params, @NotNull SimpleResultCallback callback,
                                @NotNull BridgeRuntime runtime);

    @Override
    @NotNull
    public String getName() {
        return methodName;
    }
}
