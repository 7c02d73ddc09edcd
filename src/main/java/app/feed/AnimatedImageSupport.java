package app.feed;

/**
 * Marks the animated image support of the image pipeline; ImagePreloader loads this class ahead
 * of first use.
 */
public final class AnimatedImageSupport {
    private AnimatedImageSupport() {
    }
}
