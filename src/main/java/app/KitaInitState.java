package app;

/**
 * Whether the click-hook kit has been initialized in this process; checked and set under lock.
 */
public final class KitaInitState {
    public static final Object lock = new Object();
    public static boolean initialized;

    private KitaInitState() {
    }
}
