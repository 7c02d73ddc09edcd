/*
 * Immutable event value holding a path and a count, whose equality, hashing and text all come from
 * one field array so the three stay consistent.
 */
package app.feed;

import java.util.Objects;

public final class CompileStickerEvent {
    public final String path;
    public final int count;

    public CompileStickerEvent(String path, int count) {
        this.path = path;
        this.count = count;
    }

    /**
     * Path comes first, then count; equals, hashCode and the two %s slots in toString all follow
     * this order.
     */
    private Object[] valuesArray() {
        return new Object[]{this.path, Integer.valueOf(this.count)};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompileStickerEvent)) {
            return false;
        }
        CompileStickerEvent otherCompileStickerEvent = (CompileStickerEvent) other;
        return FormatUtils.arrayEquals(otherCompileStickerEvent.valuesArray(), this.valuesArray());
    }

    @Override
    public final int hashCode() {
        // The array is passed as the varargs array itself, so the elements are hashed as
        // Arrays.hashCode would.
        return Objects.hash(this.valuesArray());
    }

    @Override
    public final String toString() {
        String string = FormatUtils.format2("CompileStickerEvent:%s,%s", this.valuesArray());
        return string;
    }
}
