package app.feed;

import android.util.SparseArray;

/**
 * Numbered settings of a popup (PopupHost.featureSet): an item per number, each with an int value.
 * PopupLayoutUtils reads item 8 as a switch and item 2 as the extra height under the page.
 */
public final class PopupFeatureSet {
    /** One numbered setting. */
    public static final class Item {
        public final int value;

        public Item(int value) {
            this.value = value;
        }
    }

    private final SparseArray<Item> items = new SparseArray<>();

    /** The item of that number; null when it was never set. */
    public Item getItem(int key) {
        return items.get(key);
    }

    /** Whether the item of that number is set to a non-zero value. */
    public boolean isEnabled(int key) {
        Item item = items.get(key);
        return item != null && item.value != 0;
    }
}
