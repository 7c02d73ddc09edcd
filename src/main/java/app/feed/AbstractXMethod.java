package app.feed;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/**
 * A bridge method declared by its param and result models: called by name with the parsed params,
 * it answers through the completion block. bridgeContext is the page it was called from.
 */
public abstract class AbstractXMethod<P extends XBaseParamModel, R extends XBaseResultModel> {
    public BridgeContext bridgeContext;

    public abstract String getName();

    public abstract AccessLevel getSecurityLevel();

    public abstract void handle(XBaseParamModel params, CompletionBlock completionBlock, BridgePlatformType platformType);
}
