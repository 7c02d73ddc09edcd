/*
 * Value holder for a drag's position, two integer offsets and two flags; equals, hashCode and
 * toString compare and print a six-slot snapshot.
 */
package app.feed;

import java.util.Objects;

public final class TouchDragState {
    public float x;
    public int yParallax;
    public float y;
    public boolean zScale;
    public boolean handled;
    public int zScroll;

    private final Object[] toArray() {
        // Snapshot order differs from declaration order: x, y, yParallax, zScroll, zScale,
        // handled, which is also the order toString prints.
        return new Object[]{Float.valueOf(this.x), Float.valueOf(this.y), Integer.valueOf(this.yParallax), Integer.valueOf(this.zScroll), Boolean.valueOf(this.zScale), Boolean.valueOf(this.handled)};
    }

    public TouchDragState(float f, float f2, int i, int i2, byte b) {
        this.x = f;
        this.y = f2;
        this.yParallax = i;
        this.zScroll = i2;
        // Both flags always start false; only the position and offsets come from the caller.
        this.zScale = false;
        this.handled = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchDragState)) {
            return false;
        }
        return FormatUtils.arrayEquals(((TouchDragState) obj).toArray(), toArray());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(toArray());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("TuxTextLayoutView$DragState:%s,%s,%s,%s,%s,%s", toArray());
    }
}
