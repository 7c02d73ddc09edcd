/*
 * Holds six text-cell colours. equals, hashCode and toString all work from the same boxed array
 * built by values(), so the three stay consistent.
 */
package app.feed;

import java.util.Objects;

public final class TextCellColor {
    public final int disabledColor;
    public final int iconColor;
    public int focusedColor;
    public final int normalColor;
    public final int pressedColor;
    public final int rippleColor;

    public TextCellColor(int n, int n2, int n3, int n4, int n5, int n6) {
        this.normalColor = n;
        this.pressedColor = n2;
        this.disabledColor = n3;
        this.focusedColor = n4;
        this.iconColor = n5;
        this.rippleColor = n6;
    }

    /**
     * The order here sets the order of the fields in toString and in the array that equals
     * compares.
     */
    private Object[] values() {
        return new Object[]{this.normalColor, this.pressedColor, this.disabledColor, this.focusedColor, this.iconColor, this.rippleColor};
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TextCellColor)) {
            return false;
        }
        return FormatUtils.arrayEquals(((TextCellColor)object).values(), this.values());
    }

    @Override
    public final int hashCode() {
        // Objects.hash hashes the array's elements, so equal instances get equal hashes.
        return Objects.hash(this.values());
    }

    @Override
    public final String toString() {
        return FormatUtils.fastFormat("TuxTextCell$TextColor:%s,%s,%s,%s,%s,%s", this.values());
    }
}
