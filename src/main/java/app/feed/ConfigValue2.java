package app.feed;

/**
 * The display type of a description view whose item has no click handler (DescriptionView) and
 * of NoOpClickHandler. The setting it stands for is read nowhere in the tree, so the value is its
 * default, 0 (OpenPanelClickHandler's ads use 4).
 */
public final class ConfigValue2 {
    public static final int DEFAULT = 0;

    private ConfigValue2() {
    }

    public static int getDefault() {
        return DEFAULT;
    }

    public static int getValue() {
        return getDefault();
    }

    /**
     * The line count a collapsed description shows (DescExpandAnimListener collapses to it,
     * DescExpandStartListener measures against it), from the description max-lines setting;
     * 2 until that setting is stored.
     */
    public static volatile int collapsedLines = 2;

    public static int get() {
        return collapsedLines;
    }
}
