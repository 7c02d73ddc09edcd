/*
 * A request processor for bridge calls from web pages or SDUI. The source type picks the reported
 * platform, errors are JSONObjects with code and msg, and responses go through a JsonModelBridge.
 */
package app.feed;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebSduiBridgeContext extends RequestProcessor {
    public BridgeRequestSource sourceType;
    public BridgeModelRegistryContext bridgeInfo;
    public JsonModelBridge responseHelper;

    public WebSduiBridgeContext(ParamModel paramModel, JSONObject json, BridgeRequestSource webSource) {
        super(paramModel, json);
        this.sourceType = webSource;
        JsonModelBridge webHelper = new JsonModelBridge();
        webHelper.host = bridgeInfo;
        this.responseHelper = webHelper;
    }

    @Override // app.feed.RequestProcessor
    public final BridgePlatformType getScope() {
        // Any source other than SDUI, null included, reports WEB.
        return this.sourceType == BridgeRequestSource.SDUI ? BridgePlatformType.SDUI : BridgePlatformType.WEB;
    }

    @Override // app.feed.RequestProcessor
    public final Object buildError(int code, String msg) {
        try {
            JSONObject errJson = new JSONObject();
            errJson.put("code", code);
            errJson.put("msg", msg);
            return errJson;
        } catch (JSONException e) {
            // The checked JSONException from put is rethrown unchecked without wrapping, so
            // callers see the original exception.
            throw sneakyThrow(e);
        }
    }

    @Override // app.feed.RequestProcessor
    public final IdlConverter getTransformer() {
        // bridgeInfo is copied onto the helper's host whenever it is non-null, so a value assigned
        // after construction is used.
        if (this.bridgeInfo != null) {
            this.responseHelper.host = this.bridgeInfo;
        }
        return this.responseHelper;
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
