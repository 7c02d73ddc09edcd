/*
 * Immutable value of a width, a height, a start time and an end time, compared, hashed and printed
 * field by field from one array.
 */
package app.feed;

import java.util.Objects;

public final class StickerCompileParams {
    public final int width;
    public final int height;
    public final int startTime;
    public final int endTime;

    public StickerCompileParams(int width, int height, int startTime, int endTime) {
        this.width = width;
        this.height = height;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * The order is width, height, start, end; equals, hashCode and the four %s slots in toString
     * all follow it.
     */
    private Object[] valuesArray() {
        return new Object[]{this.width, this.height, this.startTime, this.endTime};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StickerCompileParams)) {
            return false;
        }
        StickerCompileParams otherStickerCompileParams = (StickerCompileParams) other;
        return FormatUtils.arrayEquals(otherStickerCompileParams.valuesArray(), this.valuesArray());
    }

    @Override
    public final int hashCode() {
        // The array becomes the varargs array, so its elements are hashed as Arrays.hashCode
        // would.
        return Objects.hash(this.valuesArray());
    }

    @Override
    public final String toString() {
        String string = FormatUtils.format2("StickerCompileParams:%s,%s,%s,%s", this.valuesArray());
        return string;
    }
}
