package app.feed;

import kotlin.random.Random;

/** The shared random number source. */
public final class RandomBase {
    /** Draws from the platform's default generator; bounds are from inclusive, until exclusive. */
    public static final Random Default = Random.Default;

    private RandomBase() {
    }
}
