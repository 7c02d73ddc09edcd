package app.feed;

/** The weights the custom font set is registered under in FontConfig. */
public final class FontWeightConfig {
    public static final String REGULAR = "regular";
    public static final String medium = "medium";
    public static final String SEMIBOLD = "semibold";
    public static final String BOLD = "bold";

    private FontWeightConfig() {
    }
}
