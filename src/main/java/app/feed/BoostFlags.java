package app.feed;

/**
 * The CPU core kinds the boost can bind to, as flags (non-zero: the device has such cores).
 * Nothing in this build reads the device's cores, so both stay 0 until set.
 */
public final class BoostFlags {
    public static int GOLD;
    public static int SUPER;

    private BoostFlags() {
    }
}
