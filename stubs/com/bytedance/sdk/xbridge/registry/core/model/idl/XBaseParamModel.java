// Stand-in for the outside hybrid page framework: XBaseParamModel.
package com.bytedance.sdk.xbridge.registry.core.model.idl;

public interface XBaseParamModel extends XBaseModel {
}
