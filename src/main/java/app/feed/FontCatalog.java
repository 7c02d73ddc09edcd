package app.feed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The font family names (lowercase) that map to the app's custom font set, by weight and slant:
 * the FontWeightConfig weight names and their usual aliases, with an "-italic" suffix for the slanted
 * forms.
 */
public final class FontCatalog {
    public static final Set<String> heavy = of(FontWeightConfig.BOLD, "heavy");
    public static final Set<String> semibold = of(FontWeightConfig.SEMIBOLD, FontWeightConfig.medium);
    public static final Set<String> regular = of(FontWeightConfig.REGULAR);
    public static final Set<String> heavyItalic = of(FontWeightConfig.BOLD + "-italic", "heavy-italic");
    public static final Set<String> semiboldItalic = of(FontWeightConfig.SEMIBOLD + "-italic", FontWeightConfig.medium + "-italic");
    public static final Set<String> regularItalic = of(FontWeightConfig.REGULAR + "-italic", "italic");

    private FontCatalog() {
    }

    private static Set<String> of(String... names) {
        return Collections.unmodifiableSet(new HashSet<>(Arrays.asList(names)));
    }
}
