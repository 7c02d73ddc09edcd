package app.feed;

/** Bit switches of the Jato boost: 1 resets the thread priority, 2 queues the Jato worker. */
public final class JatoSwitch {
    public static int flags;

    private JatoSwitch() {
    }

    public static boolean isOn(int bit) {
        return (flags & bit) != 0;
    }
}
