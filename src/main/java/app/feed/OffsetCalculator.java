/*
 * Returns half the difference between size/fromScale and size/toScale, truncated to int. Example:
 * size 1000, scale 1 to 2 gives 250.
 */
package app.feed;

public final class OffsetCalculator {

    public static int computeOffset(float fromScale, int size, float toScale) {
        if (toScale == fromScale) {
            return 0;
        }
        return (int) ((((float) size) * ((1.0f / fromScale) - (1.0f / toScale))) / ((float) 2));
    }
}
