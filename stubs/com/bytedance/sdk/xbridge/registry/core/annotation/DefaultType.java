// Stand-in for the outside JS bridge (xbridge IDL): the kind of default a bridge param declares.
package com.bytedance.sdk.xbridge.registry.core.annotation;

public enum DefaultType {
    NONE,
    STRING,
    INT,
    LONG,
    DOUBLE,
    BOOL
}
