// Stand-in for the outside JS bridge (xbridge IDL): a bridge param value of a kind known only at
// run time.
package com.bytedance.sdk.xbridge.registry.core.model.idl;

import java.util.List;
import java.util.Map;

public interface IDLXDynamic {
    XDynamicType getType();

    String asString();

    double asDouble();

    boolean asBoolean();

    long asLong();

    int asInt();

    Map<String, Object> asMap();

    List<Object> asArray();

    byte[] asByteArray();
}
