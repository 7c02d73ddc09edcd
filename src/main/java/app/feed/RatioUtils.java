/*
 * Keeps screen and scale values as shared static state. updateCurrentScale sets currentScale from
 * defaultScale, and falls back to fitScale when defaultScale is at or below any of three limits.
 */
package app.feed;

public final class RatioUtils {
    public static float currentScale;
    public static float defaultScale;
    public static float fitScale;
    public static final RatioUtils INSTANCE = new RatioUtils();
    public static int maxScale;
    public static int minScale;
    public static int offsetYBase;
    public static int screenHeight;
    public static int topInset;
    public static final LazyFactoryValue threshold = LazyFactory.create(StringTable.get$arr$(322));

    public static double getThreshold() {
        return ((Number) threshold.getValue()).doubleValue();
    }

    // 0.5625 is the 9:16 ratio
    public static boolean isBelowThreshold(float ratio) {
        if (ratio <= 0.5625f || ratio <= getThreshold() || ratio <= fitScale) {
            return true;
        }
        return false;
    }

    public static void updateCurrentScale() {
        currentScale = isBelowThreshold(defaultScale) ? fitScale : defaultScale;
    }

    public static float roundTwoDecimals(double value) {
        // Rounds half to even through Math.rint: 0.125 becomes 0.12, and 1.777 becomes 1.78.
        return (int)Math.rint(value * 100.0D) / 100.0F;
    }

    public static float computeRatio(Integer numerator, Integer denominator) {
        // A null numerator counts as 1, and a null or zero denominator counts as 1, so the call
        // never divides by zero; 16 over 9 gives 1.78.
        return roundTwoDecimals((double)(numerator != null ? numerator.intValue() : 1)
              / (denominator != null && denominator.intValue() != 0 ? denominator.intValue() : 1));
    }
}
