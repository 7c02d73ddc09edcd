package app.feed;

import java.util.Locale;

public final class SourceTypeParser {
    /**
     * Matching is case-insensitive under Locale.US, e.g. "int32" gives INT32. Unknown names give
     * UNSUPPORTED, but a null name still throws.
     */
    public static SourceType2 parseSourceType(String paramType) {
        try {
            return SourceType2.valueOf(paramType.toUpperCase(Locale.US));
        } catch (IllegalArgumentException e) {
            return SourceType2.UNSUPPORTED;
        }
    }

    public SourceTypeParser(byte b) {
    }
}
