// Stand-in for the outside hybrid page framework: IDLXDynamic.
package com.bytedance.sdk.xbridge.registry.core.model.idl;

public interface IDLXDynamic  {
}
