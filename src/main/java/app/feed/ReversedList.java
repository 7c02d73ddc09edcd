/*
 * Mutable list view that shows a backing list in reverse order. Every read and write goes through
 * to the backing list, so changes show in both, and the size is the backing list's size. Index
 * mapping for get, set and removeAt is delegated to reversedIndex.
 */
package app.feed;

import kotlin.collections.AbstractMutableList;

import java.util.List;

import kotlin.ranges.IntRange;

public final class ReversedList<T> extends AbstractMutableList<T> {
    public final List<T> items;

    @Override
    public final void add(int i, T t) {
        List<T> list = this.items;
        int size = size();
        // IntRange is inclusive, so i may equal the size to append at the reversed end. For
        // example, with items [a, b, c], add(0, x) inserts at backing index 3, giving [a, b, c,
        // x], seen as [x, c, b, a].
        if (!new IntRange(0, size).contains(i)) {
            new IntRange(0, size());
            throw new IndexOutOfBoundsException("");
        }
        // Position i in the reversed view is position size() - i in the backing list.
        list.add(size() - i, t);
    }

    @Override
    public final void clear() {
        this.items.clear();
    }

    @Override
    public final T get(int i) {
        return this.items.get(CollectionsBase.reversedIndex(this, i));
    }

    @Override
    public final T removeAt(int i) {
        return this.items.remove(CollectionsBase.reversedIndex(this, i));
    }

    @Override
    public final T set(int i, T t) {
        return this.items.set(CollectionsBase.reversedIndex(this, i), t);
    }

    public ReversedList(List<T> list) {
        this.items = list;
    }

    @Override
    public final int getSize() {
        return this.items.size();
    }
}
