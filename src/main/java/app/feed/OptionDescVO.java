/*
 * Immutable option descriptor of type, style, selected flag, count and an optional badge count,
 * with value equality over all five fields. Before storing, the constructor replaces some
 * arguments with defaults according to defaultMask.
 */
package app.feed;

import java.util.Objects;

public final class OptionDescVO implements PopupRule {
    public final int type;
    public final int style;
    public final boolean selected;
    public final int count;
    public final Integer badgeCount;

    // defaultMask marks which optional arguments fall back to their defaults
    public OptionDescVO(int type, int style, boolean selected, int count, Integer badgeCount, int defaultMask) {
        boolean selectedValue;
        // Bit 4 forces selected to false, bit 8 stores count as -1, and bit 16 stores badgeCount
        // as null. Bits 1 and 2 are not checked, so type and style are always taken as given.
        // Example: mask 24 keeps selected but stores count -1 and a null badge.
        if ((defaultMask & 4) != 0) {
            selectedValue = false;
        } else {
            selectedValue = selected;
        }
        int countValue = (defaultMask & 8) != 0 ? -1 : count;
        Integer badgeValue = (defaultMask & 16) != 0 ? null : badgeCount;
        this.type = type;
        this.style = style;
        this.selected = selectedValue;
        this.count = countValue;
        this.badgeCount = badgeValue;
    }

    /**
     * Field order here fixes both the comparison and the order of values in toString.
     */
    private Object[] values() {
        return new Object[]{Integer.valueOf(this.type), Integer.valueOf(this.style), Boolean.valueOf(this.selected), Integer.valueOf(this.count), this.badgeCount};
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptionDescVO)) {
            return false;
        }
        return StringFormatter.arrayEquals(((OptionDescVO) obj).values(), values());
    }

    @Override
    public int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public String toString() {
        return StringFormatter.format2("OptionDescVO:%s,%s,%s,%s,%s", values());
    }

}
