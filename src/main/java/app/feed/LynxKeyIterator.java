/*
 * Adapts a Lynx ReadableMapKeySetIterator to KeyIterator, mapping hasNextKey to hasNext and
 * passing nextKey through with no state of its own.
 */
package app.feed;

import com.lynx.react.bridge.ReadableMapKeySetIterator;

public final class LynxKeyIterator implements KeyIterator {
    public final ReadableMapKeySetIterator iterator;

    public LynxKeyIterator(ReadableMapKeySetIterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNextKey();
    }

    @Override
    public final String nextKey() {
        return iterator.nextKey();
    }
}
