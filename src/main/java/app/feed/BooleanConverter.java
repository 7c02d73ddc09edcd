package app.feed;

/**
 * Turns flags into the 0 / 1 ints the player's option calls take.
 */
public final class BooleanConverter {
    private BooleanConverter() {
    }

    public static int toInt(boolean value) {
        return value ? 1 : 0;
    }
}
