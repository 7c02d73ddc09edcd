package app.feed;

public final class TabPaddingDefaults {

    public static final int defaultSpacing =
        MathUtils.roundToInt(DpConverter2.toPx(Integer.valueOf(8)));
}
