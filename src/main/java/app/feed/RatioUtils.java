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
    public static final LazyValue3 threshold = LazyFactory.create(StringTable.get$arr$(322));

    /**
     * Each call reads the lazy value; it must hold a Number.
     */
    public static double getThreshold() {
        return ((Number) threshold.getValue()).doubleValue();
    }

    // 0.5625 is the 9:16 ratio
    public static boolean isBelowThreshold(float ratio) {
        // One limit suffices: 0.6 counts as below when fitScale is 0.7.
        if (ratio <= 0.5625f || ratio <= getThreshold() || ratio <= fitScale) {
            return true;
        }
        return false;
    }

    public static void updateCurrentScale() {
        // A defaultScale at or under any limit yields fitScale.
        currentScale = isBelowThreshold(defaultScale) ? fitScale : defaultScale;
    }
}
