package app.feed;

/** Step arithmetic for progressions: the last element a progression actually reaches. */
public final class ProgressionMath {
    private ProgressionMath() {
    }

    /**
     * The last element from start toward end with the given non-zero step: end itself when the
     * step lands on it, otherwise the last step before it. Example: 1 to 10 by 4 gives 9.
     */
    public static int lastElement(int start, int end, int step) {
        if (step > 0) {
            return start >= end ? end : end - differenceModulo(end, start, step);
        }
        if (step < 0) {
            return start <= end ? end : end + differenceModulo(start, end, -step);
        }
        throw new IllegalArgumentException("Step is zero.");
    }

    /** (a - b) mod m, always in [0, m), without overflow for any ints. */
    private static int differenceModulo(int a, int b, int m) {
        return mod(mod(a, m) - mod(b, m), m);
    }

    private static int mod(int a, int m) {
        int r = a % m;
        return r >= 0 ? r : r + m;
    }
}
