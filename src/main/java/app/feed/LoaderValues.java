package app.feed;

/**
 * Last values set for the loader options 120 and 121 through the engine's global int options.
 */
public final class LoaderValues {
    public static int key120Value;
    public static int key121Value;

    private LoaderValues() {
    }
}
