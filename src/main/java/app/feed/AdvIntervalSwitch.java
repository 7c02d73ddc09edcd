package app.feed;

/**
 * Maps an advertising interval (AdvInterval, indexed from 0 as interval - 1) to the case that
 * applies it: 1 high, 2 medium, 3 low.
 */
public final class AdvIntervalSwitch {
    public static final int[] map = {1, 2, 3};

    private AdvIntervalSwitch() {
    }
}
