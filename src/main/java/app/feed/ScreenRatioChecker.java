/*
 * True when height is at least 16/9 of width, or when height/width lies within 0.1 of the fixed
 * constant.
 */
package app.feed;

public final class ScreenRatioChecker {
    public static final boolean isLongScreen(int width, int height) {
        return 9 * height >= 16 * width || Math.abs(((double) height * 1.0d) / ((double) width) - 1.7777777910232544d) < 0.1d;
    }
}
