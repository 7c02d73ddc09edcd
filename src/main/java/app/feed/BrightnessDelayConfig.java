package app.feed;

/**
 * How long BrightnessManager waits before applying brightness, so that quick calls collapse into
 * one. No setting source exists in this build: the plain default 0 applies at once.
 */
public final class BrightnessDelayConfig {
    private BrightnessDelayConfig() {
    }

    public static long getDelayMs() {
        return 0L;
    }
}
