/*
 * Pager adapter base that keeps items in a sparse array keyed by position. Subclasses build an
 * item for a position through createItem.
 */
package app.feed;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class SparseItemPagerAdapter<T> extends PagerAdapter {
    public T currentItem;
    public SparseArray<T> items = new SparseArray<>();

    public abstract T createItem(ViewGroup viewGroup, int i);
    public abstract T getItem(int i);

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Builds the item for the page made primary and keeps it as currentItem.
        this.currentItem = createItem(container, position);
    }

    public final boolean hasItem(int position) {
        // True only when the sparse array holds a non-null entry at that position.
        return this.items.get(position) != null;
    }
}
