package app.feed;

/**
 * The image hierarchy's scale-type helpers.
 * Only named by ImagePreloader so that it is loaded ahead of first use.
 */
public final class ScaleTypeUtils {
    private ScaleTypeUtils() {
    }
}
