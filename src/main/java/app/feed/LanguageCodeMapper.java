/*
 * Normalizes a language code to one of a fixed set of codes. A code found as a key in langMap
 * returns its mapped value, and a code already in supportedLanguages is returned unchanged.
 * Anything else falls back to en. Both tables are filled once in the static block.
 */
package app.feed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class LanguageCodeMapper {
    /**
     * Keys are case-sensitive, so fr-CA matches but FR-CA does not.
     */
    public static final Map<String, String> langMap;
    /**
     * Holds exactly the values of langMap, so an already mapped code passes through unchanged. For
     * example, pt becomes pt-br, and pt-br stays pt-br.
     */
    public static final HashSet<String> supportedLanguages;

    public static String mapLanguageCode(String lang) {
        String mapped;
        if (langMap.containsKey(lang)) {
            mapped = langMap.get(lang);
            // Every shown entry has a non-null value, so the empty string is returned only if a
            // null value is added to the table.
            if (mapped == null) {
                return "";
            }
        } else if (supportedLanguages.contains(lang)) {
            return lang;
        } else {
            // Unknown codes fall back to en, and so does null, because HashMap and HashSet lookups
            // on null return false here. For example, xx gives en, and FR-CA gives en as well.
            mapped = "en";
        }

        return mapped;
    }

    static {
        langMap = new HashMap<>();
        langMap.put("en", "en");
        // Most codes gain a region suffix, while ar, es, fr, sw, ur and several others map to
        // themselves.
        langMap.put("af", "af-za");
        langMap.put("ar", "ar");
        langMap.put("bn", "bn-in");
        langMap.put("ceb", "ceb-ph");
        langMap.put("cs", "cs-cz");
        langMap.put("de", "de-de");
        langMap.put("el", "el-gr");
        langMap.put("es", "es");
        langMap.put("fi", "fi-fi");
        langMap.put("fil", "fil-ph");
        langMap.put("fr", "fr");
        langMap.put("hi", "hi-in");
        langMap.put("hu", "hu-hu");
        // in and id are separate keys with separate results: in-id and id-id.
        langMap.put("in", "in-id");
        langMap.put("id", "id-id");
        langMap.put("it", "it-it");
        langMap.put("ja", "ja-jp");
        langMap.put("jv", "jv-id");
        langMap.put("km", "km-kh");
        langMap.put("kn", "kn-in");
        langMap.put("ko", "ko-kr");
        langMap.put("ml", "ml-in");
        langMap.put("ms", "ms-my");
        langMap.put("my", "my-mm");
        langMap.put("nl", "nl-nl");
        langMap.put("or", "or-in");
        langMap.put("pa", "pa-in");
        langMap.put("pl", "pl-pl");
        langMap.put("pt", "pt-br");
        langMap.put("ro", "ro-ro");
        langMap.put("ru", "ru-ru");
        langMap.put("sv", "sv-se");
        langMap.put("sw", "sw");
        langMap.put("ta", "ta-in");
        langMap.put("te", "te-in");
        langMap.put("th", "th-th");
        langMap.put("tr", "tr-tr");
        langMap.put("ur", "ur");
        langMap.put("uk", "uk-ua");
        langMap.put("vi", "vi-vn");
        // tw and zh-hant are the only two keys that share a value, zh-hant-tw.
        langMap.put("tw", "zh-hant-tw");
        langMap.put("zh-hant", "zh-hant-tw");
        langMap.put("zu", "zu-za");
        langMap.put("uz", "uz");
        langMap.put("da", "da");
        langMap.put("gu", "gu");
        langMap.put("mr", "mr");
        langMap.put("nb", "nb");
        // This is the only key with an uppercase part. The lowercase fr-ca is not a key, but it is
        // returned through the set.
        langMap.put("fr-CA", "fr-ca");
        langMap.put("bg", "bg");
        langMap.put("et", "et");
        langMap.put("hr", "hr");
        langMap.put("lt", "lt");
        langMap.put("lv", "lv");
        langMap.put("sk", "sk");

        // This set must stay in step with the langMap values. A value missing here still maps from
        // its key, but passed in directly it would fall back to en.
        supportedLanguages = new HashSet<>();
        supportedLanguages.add("en");
        supportedLanguages.add("af-za");
        supportedLanguages.add("ar");
        supportedLanguages.add("bn-in");
        supportedLanguages.add("ceb-ph");
        supportedLanguages.add("cs-cz");
        supportedLanguages.add("de-de");
        supportedLanguages.add("el-gr");
        supportedLanguages.add("es");
        supportedLanguages.add("fi-fi");
        supportedLanguages.add("fil-ph");
        supportedLanguages.add("fr");
        supportedLanguages.add("hi-in");
        supportedLanguages.add("hu-hu");
        supportedLanguages.add("in-id");
        supportedLanguages.add("id-id");
        supportedLanguages.add("it-it");
        supportedLanguages.add("ja-jp");
        supportedLanguages.add("jv-id");
        supportedLanguages.add("km-kh");
        supportedLanguages.add("kn-in");
        supportedLanguages.add("ko-kr");
        supportedLanguages.add("ml-in");
        supportedLanguages.add("ms-my");
        supportedLanguages.add("my-mm");
        supportedLanguages.add("nl-nl");
        supportedLanguages.add("or-in");
        supportedLanguages.add("pa-in");
        supportedLanguages.add("pl-pl");
        supportedLanguages.add("pt-br");
        supportedLanguages.add("ro-ro");
        supportedLanguages.add("ru-ru");
        supportedLanguages.add("sv-se");
        supportedLanguages.add("sw");
        supportedLanguages.add("ta-in");
        supportedLanguages.add("te-in");
        supportedLanguages.add("th-th");
        supportedLanguages.add("tr-tr");
        supportedLanguages.add("ur");
        supportedLanguages.add("uk-ua");
        supportedLanguages.add("vi-vn");
        supportedLanguages.add("zh-hant-tw");
        supportedLanguages.add("zu-za");
        supportedLanguages.add("uz");
        supportedLanguages.add("da");
        supportedLanguages.add("gu");
        supportedLanguages.add("mr");
        supportedLanguages.add("nb");
        supportedLanguages.add("fr-ca");
        supportedLanguages.add("bg");
        supportedLanguages.add("et");
        supportedLanguages.add("hr");
        supportedLanguages.add("lt");
        supportedLanguages.add("lv");
        supportedLanguages.add("sk");
    }
}
