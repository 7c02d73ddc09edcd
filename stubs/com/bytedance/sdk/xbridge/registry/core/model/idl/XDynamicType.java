// Stand-in for the outside hybrid page framework: XDynamicType.
package com.bytedance.sdk.xbridge.registry.core.model.idl;

public enum XDynamicType  {
}
