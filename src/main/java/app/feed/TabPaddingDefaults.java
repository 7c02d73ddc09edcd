/*
 * One shared spacing value: 8 converted to pixels and rounded once, at class load.
 */
package app.feed;

public final class TabPaddingDefaults {

    public static final int defaultSpacing =
        MathUtils.roundToInt(BoxedDpConverter.toPx(Integer.valueOf(8)));
}
