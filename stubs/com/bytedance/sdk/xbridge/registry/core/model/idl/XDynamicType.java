// Stand-in for the outside JS bridge (xbridge IDL): the kind of value an IDLXDynamic holds.
package com.bytedance.sdk.xbridge.registry.core.model.idl;

public enum XDynamicType {
    Null,
    Boolean,
    Int,
    Long,
    Number,
    String,
    Map,
    Array,
    ByteArray
}
