package app.feed;

/**
 * The engine a tracked page renders with; value and label are the name reported for it.
 */
public enum EngineType {
    NATIVE("native"),
    LYNX("lynx"),
    SPARK("spark"),
    BULLET("bullet");

    public final String value;
    public final String label;

    EngineType(String value) {
        this.value = value;
        this.label = value;
    }
}
