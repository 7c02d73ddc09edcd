/*
 * Performs a one-time reflective load of a fixed bridge class, creating one instance of it.
 */
package app.feed;

public final class PlayerLogUtils {
    public static boolean loaded;

    public static synchronized void load() {
        try {
            if (loaded) {
                return;
            }
            // The flag is set before the attempt, so a failed load is not retried; reflection
            // errors are only printed.
            loaded = true;
            Class<?> clz = Class.forName("com.calvimex.amjet.ttdatacenter.TTDataCenterBridge");
            if (clz != null) {
                clz.newInstance();
            }
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
    }
}
