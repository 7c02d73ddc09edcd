package app.feed;

/**
 * Normalizes a gecko channel name for ConfigConverter: surrounding whitespace is dropped. A null
 * name stays null.
 */
public final class NameNormalizer {
    private NameNormalizer() {
    }

    public static String normalize(String name) {
        return name == null ? null : name.trim();
    }
}
