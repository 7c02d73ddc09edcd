/*
 * Value object for a selectable marketplace option: a fixed title plus a mutable selected flag,
 * with equality and hashing over both.
 */
package app.feed;

import java.util.Objects;

public final class MarketplaceItemBean {

    public final String title;

    public boolean selected;

    /**
     * The marker argument is ignored, and every new item starts unselected.
     */
    public MarketplaceItemBean(String title, byte marker) {
        this.title = title;
        this.selected = false;
    }

    public String toString() {
        return FormatUtils.format2("MarketplaceItemBean:%s,%s", this.getFieldValues());
    }

    /**
     * selected is part of the hash, so toggling it changes hashCode and equality; items held in
     * hash-based collections should not be toggled in place.
     */
    public int hashCode() {
        return Objects.hash(this.getFieldValues());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MarketplaceItemBean)) {
            return false;
        } else {
            return FormatUtils.arrayEquals(((MarketplaceItemBean) other).getFieldValues(), this.getFieldValues());
        }
    }

    private Object[] getFieldValues() {
        return new Object[]{this.title, this.selected};
    }
}
