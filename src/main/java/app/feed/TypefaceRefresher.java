package app.feed;

/** The typeface lookup of the app's named font families, replaced once the custom fonts are loaded. */
public final class TypefaceRefresher {
    public static volatile TypefaceSource source;

    private TypefaceRefresher() {
    }

    public static void refresh(TypefaceSource typefaceSource) {
        source = typefaceSource;
    }
}
