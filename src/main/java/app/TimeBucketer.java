package app;

import java.util.Random;

/** Picks a bucket from a pseudo-random sequence seeded with a time, for sampling. */
public final class TimeBucketer {
    private final Random random;

    private TimeBucketer(long seed) {
        this.random = new Random(seed);
    }

    public static TimeBucketer forTime(long timeMillis) {
        return new TimeBucketer(timeMillis);
    }

    /** A bucket in [0, count). */
    public int bucket(int count) {
        return random.nextInt(count);
    }
}
