package app.feed;

/**
 * Deep link state: whether deep links open (enabled), and a flag the first chat link check after it
 * was raised consumes (pending).
 */
public final class DeepLinkSwitch {
    public static boolean enabled = true;
    public static boolean pending;

    private DeepLinkSwitch() {
    }
}
