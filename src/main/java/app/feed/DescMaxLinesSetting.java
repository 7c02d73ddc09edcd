package app.feed;

/**
 * The description max-lines setting: the lines a collapsed non-ad description shows. The value is
 * the one ConfigValue2 keeps for it (2 until stored).
 */
public final class DescMaxLinesSetting {
    private DescMaxLinesSetting() {
    }

    public static int get() {
        return ConfigValue2.get();
    }
}
