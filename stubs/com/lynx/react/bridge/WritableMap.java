// Stand-in for the outside hybrid page framework (Lynx bridge): a ReadableMap that can be filled
// (JavaOnlyMap is filled through its Map methods).
package com.lynx.react.bridge;

public interface WritableMap extends ReadableMap {
}
