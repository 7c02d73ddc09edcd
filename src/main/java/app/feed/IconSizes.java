/*
 * Sizes from DpConverter of 24 and 22, computed once at class load.
 */
package app.feed;

public final class IconSizes {
    public static final int iconSize = DpConverter.toPx(ValueWrapper.wrap(Integer.valueOf(24)));
    public static final int circleSize = DpConverter.toPx(ValueWrapper.wrap(Integer.valueOf(22)));
}
