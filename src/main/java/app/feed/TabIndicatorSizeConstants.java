package app.feed;

public final class TabIndicatorSizeConstants {
    /**
     * Converted once when the class loads, so later changes to BoxedDpConverter's result aren't picked
     * up.
     */
    public static final int DEFAULT_SIZE = BoxedDpConverter.toPx(ValueWrapper.get(Integer.valueOf(36)));
}
