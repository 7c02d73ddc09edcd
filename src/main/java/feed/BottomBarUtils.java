package feed;

/** The bottom tab bar of the home page. */
public final class BottomBarUtils {
    private BottomBarUtils() {
    }

    /** The bar's height in dp. */
    public static float heightDp() {
        return 48f;
    }
}
