// Stand-in for the outside hybrid page framework (Lynx bridge): a ReadableArray that can be filled.
package com.lynx.react.bridge;

public interface WritableArray extends ReadableArray {
    void pushMap(ReadableMap value);
}
