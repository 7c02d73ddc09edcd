package app.feed;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * The shared empty, unmodifiable list of items.
 */
@SuppressWarnings("rawtypes")
public final class EmptyItemList extends AbstractList implements RandomAccess {
    public static final EmptyItemList INSTANCE = new EmptyItemList();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
