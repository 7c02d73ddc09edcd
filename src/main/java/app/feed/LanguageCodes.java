package app.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * Language codes as the server takes them: the ISO code of the locale's language, with the old
 * codes Java keeps for Hebrew, Indonesian and Yiddish (iw, in, ji) given as he, id and yi.
 */
public final class LanguageCodes {
    private LanguageCodes() {
    }

    public static String toLanguageCode(Locale locale) {
        String language = locale.getLanguage();
        switch (language) {
            case "iw":
                return "he";
            case "in":
                return "id";
            case "ji":
                return "yi";
            default:
                return language;
        }
    }

    public static String getLanguage(Locale locale) {
        return toLanguageCode(locale);
    }

    public static String normalize(Locale locale) {
        return toLanguageCode(locale);
    }

    /** The BCP 47 tag, e.g. "pt-BR". */
    public static String toLanguageTag(Locale locale) {
        return locale.toLanguageTag();
    }

    /** Whether the app's language is written right to left. */
    public static boolean isRtl(Context context) {
        Locale locale = LocaleProvider.resolveLocale(null, null, context);
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }
}
