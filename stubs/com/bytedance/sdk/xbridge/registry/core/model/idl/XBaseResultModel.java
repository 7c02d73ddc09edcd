// Stand-in for the outside JS bridge (xbridge IDL): the result model of a bridge method.
package com.bytedance.sdk.xbridge.registry.core.model.idl;

public interface XBaseResultModel extends XBaseModel {
}
