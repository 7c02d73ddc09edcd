package app.feed;

import java.io.File;

/**
 * Null-safe checks on text, URLs and local files before they are used. One shared instance,
 * reached under the names its callers use.
 */
public final class CoverSettings {
    public static final CoverSettings INSTANCE = new CoverSettings();
    public static final CoverSettings instance = INSTANCE;
    public static final CoverSettings router = INSTANCE;

    private CoverSettings() {
    }

    /** True for non-empty text. */
    public boolean isValid(String text) {
        return StringChecks.isNotEmpty(text);
    }

    /** True for a non-empty value, e.g. a currency symbol. */
    public boolean check(String value) {
        return StringChecks.isNotEmpty(value);
    }

    /** True for a non-empty URL that parses with a scheme. */
    public boolean canOpen(String url) {
        return isValidUrl(url);
    }

    public static boolean isValidUrl(String url) {
        return StringChecks.isNotEmpty(url) && android.net.Uri.parse(url).getScheme() != null;
    }

    /** True when the path names a file that is present on disk. */
    public static boolean isCovered(String path) {
        return StringChecks.isNotEmpty(path) && new File(path).isFile();
    }
}
