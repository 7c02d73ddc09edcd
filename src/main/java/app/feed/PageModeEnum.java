package app.feed;

// Enum whose constants are represented by the int values 1, 2 and 3.
public final class PageModeEnum {
    public static final int[] MODE_IDS = {1, 2, 3};

    public static int[] values() {
        // Returns a clone so callers cannot alter the shared MODE_IDS array.
        return MODE_IDS.clone();
    }

    protected PageModeEnum() {
        super();
    }
}
