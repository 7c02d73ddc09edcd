package app.feed;

/**
 * Packs a measured size as a layout node's measure answers it: the float bits of the width in the
 * high half and of the height in the low half.
 */
public final class LayoutMeasureUtil {
    private LayoutMeasureUtil() {
    }

    public static long makeMeasureResult(float width, float height) {
        return ((long) Float.floatToRawIntBits(width)) << 32 | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}
