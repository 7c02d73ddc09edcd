package app.feed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The font family names (lowercase) that map to the app's custom font set, by weight and slant:
 * the FontConfig2 weight names and their usual aliases, with an "-italic" suffix for the slanted
 * forms.
 */
public final class FontCatalog {
    public static final Set<String> heavy = of(FontConfig2.BOLD, "heavy");
    public static final Set<String> semibold = of(FontConfig2.SEMIBOLD, FontConfig2.medium);
    public static final Set<String> regular = of(FontConfig2.REGULAR);
    public static final Set<String> heavyItalic = of(FontConfig2.BOLD + "-italic", "heavy-italic");
    public static final Set<String> semiboldItalic = of(FontConfig2.SEMIBOLD + "-italic", FontConfig2.medium + "-italic");
    public static final Set<String> regularItalic = of(FontConfig2.REGULAR + "-italic", "italic");

    private FontCatalog() {
    }

    private static Set<String> of(String... names) {
        return Collections.unmodifiableSet(new HashSet<>(Arrays.asList(names)));
    }
}
