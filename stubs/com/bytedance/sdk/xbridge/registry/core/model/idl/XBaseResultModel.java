// Stand-in for the outside hybrid page framework: XBaseResultModel.
package com.bytedance.sdk.xbridge.registry.core.model.idl;

public interface XBaseResultModel extends XBaseModel {
}
