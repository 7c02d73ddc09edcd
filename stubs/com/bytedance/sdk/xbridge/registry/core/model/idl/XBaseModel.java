// Stand-in for the outside hybrid page framework: XBaseModel.
package com.bytedance.sdk.xbridge.registry.core.model.idl;

public interface XBaseModel  {
}
