/*
 * A request processor for bridge calls from Lynx. Errors are JavaOnlyMap objects with code and
 * msg, and responses are converted through an IdlModelConverter.
 */
package app.feed;

import com.lynx.react.bridge.JavaOnlyMap;
import com.lynx.react.bridge.ReadableMap;

import java.util.HashMap;

public final class LynxBridgeContext extends RequestProcessor {
    public BridgeModelRegistryContext bridgeInfo;
    public IdlModelConverter responseHelper;

    public LynxBridgeContext(ParamModel paramModel, ReadableMap raw) {
        super(paramModel, raw);
        IdlModelConverter lynxHelper = new IdlModelConverter();
        lynxHelper.context = bridgeInfo;
        this.responseHelper = lynxHelper;
    }

    @Override // app.feed.RequestProcessor
    public final BridgePlatformType getScope() {
        return BridgePlatformType.LYNX;
    }

    @Override // app.feed.RequestProcessor
    public final Object buildError(int code, String msg) {
        HashMap errMap = new HashMap();
        errMap.put("code", Integer.valueOf(code));
        errMap.put("msg", msg);
        return new JavaOnlyMap(errMap);
    }

    @Override // app.feed.RequestProcessor
    public final IdlConverter getTransformer() {
        // bridgeInfo is copied onto the converter on each call when non-null, so a value assigned
        // after construction reaches it.
        if (this.bridgeInfo != null) {
            this.responseHelper.context = this.bridgeInfo;
        }
        return this.responseHelper;
    }
}
