/*
 * Adapts a String Iterator to KeyIterator by forwarding hasNext and nextKey without holding any
 * state of its own.
 */
package app.feed;

import java.util.Iterator;

public final class JsonKeyIterator implements KeyIterator {
    public final Iterator<String> iterator;

    public JsonKeyIterator(Iterator<String> iterator) {
        this.iterator = iterator;
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final String nextKey() {
        return iterator.next();
    }
}
