// Stand-in for the outside JS bridge (xbridge IDL): the params model of a bridge method.
package com.bytedance.sdk.xbridge.registry.core.model.idl;

public interface XBaseParamModel extends XBaseModel {
}
