/*
 * A rate of 1.0 or more always samples and 0.0 or less never does; 0.3 samples when a random draw
 * between 0 and 1 is at most 0.3.
 */
package app.feed;

public final class SampleDecider {

    public static boolean shouldSample(double rate) {
        boolean z;
        if (rate >= 1.0) z = true;
        else z = rate <= 0.0 ? false : RandomBase.Default.nextDouble(0.0, 1.0) <= rate;
        return z;
    }

}
