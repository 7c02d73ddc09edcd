/*
 * Fixed list of 23 lowercase two-letter country codes.
 */
package app.feed;

import java.util.List;

public final class FeedSupportedCountries {
    /**
     * Matching by equality is case-sensitive, so callers must lowercase codes before lookup, for
     * example BR to br.
     */
    public static final List<String> countryCodes = MutableListUtils.listOf(new String[]{
            "id",
            "br",
            "pk",
            "iq",
            "eg",
            "za",
            "mx",
            "vn",
            "ph",
            "ma",
            "th",
            "co",
            "ar",
            "tr",
            "pe",
            "sa",
            "my",
            "kh",
            "ae",
            "cl",
            "il",
            "kw",
            "qa",
    });
}
