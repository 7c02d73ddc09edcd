package app.feed;

/** A text size in sp, handed on as a float to FontScaleHelper and UnitConverter. */
public final class SpSize {
    private SpSize() {
    }

    public static float of(Number sp) {
        return sp.floatValue();
    }
}
