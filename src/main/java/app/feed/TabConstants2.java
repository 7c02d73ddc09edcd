package app.feed;

public final class TabConstants2 {
    /**
     * Converted once when the class loads, so later changes to DpConverter2's result aren't picked
     * up.
     */
    public static final int DEFAULT_SIZE = DpConverter2.toPx(ValueWrapper.get(Integer.valueOf(36)));
}
