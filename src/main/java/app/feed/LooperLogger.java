package app.feed;

/**
 * Whether the main looper's message logging is switched off: PerformanceModuleManager sets it when
 * smooth-frame upload is off, and then clears the looper's message printer.
 */
public final class LooperLogger {
    public static volatile boolean enabled;

    private LooperLogger() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
