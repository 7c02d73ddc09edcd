// Stand-in for the outside hybrid page framework (Lynx bridge): walks the keys of a ReadableMap.
package com.lynx.react.bridge;

public interface ReadableMapKeySetIterator {
    boolean hasNextKey();

    String nextKey();
}
