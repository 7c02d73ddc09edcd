package app.feed;

/**
 * Loads the lite video editor's native library ("velite") once per process. Where it is missing
 * the load fails quietly and loadLibrary answers false.
 */
public final class NativeLibLoader2 {
    private static Boolean loaded;

    public static synchronized boolean loadLibrary() {
        if (loaded == null) {
            try {
                System.loadLibrary("velite");
                loaded = true;
            } catch (UnsatisfiedLinkError | SecurityException e) {
                loaded = false;
            }
        }
        return loaded;
    }

    public static void load() {
        loadLibrary();
    }
}
