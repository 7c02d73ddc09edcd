package common;

/**
 * The work PerformanceOptHelperTask hands to the background executor at launch. The tree holds no
 * optimisation for it to apply, so running it changes nothing.
 */
public final class PerformanceOptRunnable implements Runnable {
    public static final PerformanceOptRunnable INSTANCE = new PerformanceOptRunnable();

    private PerformanceOptRunnable() {
    }

    @Override
    public void run() {
    }
}
