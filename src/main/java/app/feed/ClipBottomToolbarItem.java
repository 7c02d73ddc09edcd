/*
 * Value type for one toolbar entry: a fixed id, title and icon resource, plus mutable enabled and
 * selected flags. Equality, hashing and toString all read the same five-value array, so two items
 * with the same fields compare equal, and changing either flag changes the hash.
 */
package app.feed;

import java.util.Objects;

public final class ClipBottomToolbarItem {
    public boolean enabled;
    public final int iconRes;
    public final int itemId;
    public boolean selected;
    public final String title;

    public ClipBottomToolbarItem(int i, String str, int i2, boolean z, int i3) {
        boolean z2;
        // If bit value 8 is set in i3, enabled becomes true whatever z is. For example, i3 = 8
        // with z = false still gives enabled true, while i3 = 0 keeps z.
        if ((i3 & 8) != 0) {
            z2 = true;
        } else {
            z2 = z;
        }
        this.itemId = i;
        this.title = str;
        this.iconRes = i2;
        this.enabled = z2;
        // Every item starts unselected, whatever arguments are passed.
        this.selected = false;
    }

    /**
     * The order of this array must match the five %s in toString.
     */
    private Object[] toValueArray() {
        return new Object[]{Integer.valueOf(this.itemId), this.title, Integer.valueOf(this.iconRes), Boolean.valueOf(this.enabled), Boolean.valueOf(this.selected)};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClipBottomToolbarItem)) {
            return false;
        }
        return StringFormatter.arrayEquals(((ClipBottomToolbarItem) other).toValueArray(), toValueArray());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(toValueArray());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("ClipBottomToolbarItem:%s,%s,%s,%s,%s", toValueArray());
    }
}
