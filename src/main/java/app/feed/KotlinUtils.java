package app.feed;

/** A size in dp as pixels of the screen, not rounded. */
public final class KotlinUtils {
    private KotlinUtils() {
    }

    public static float dpToPx(Number dp) {
        return ValueWrapper.dpToPx(dp);
    }
}
