package app.feed;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/**
 * The older-form (XBridge) method listed beside XOpenAppMethod in
 * BridgeMethodRegistry.legacyMethodClasses. Nothing in this build reads that list or names this
 * method, so it adds nothing to AbstractXMethod and stays abstract.
 */
public abstract class LegacyBridgeMethod<P extends XBaseParamModel, R extends XBaseResultModel> extends AbstractXMethod<P, R> {
}
