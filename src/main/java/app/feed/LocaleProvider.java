package app.feed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The app's language: the one asked for, else the one the user chose (stored under
 * "pref_language_key" with its region under "key_current_region"), else the system's.
 */
public final class LocaleProvider {
    private static final String PREFS = "locale_settings";

    private LocaleProvider() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        prefs(PlayerKitAppContext.application).edit().putString(key, value).apply();
    }

    /**
     * locale and language may each be a Locale or a string such as "pt_BR", "pt-BR" or "pt"; the
     * first non-empty one wins.
     */
    public static Locale resolveLocale(Object locale, Object language, Context context) {
        for (Object wanted : new Object[] {locale, language}) {
            if (wanted instanceof Locale) {
                return (Locale) wanted;
            }
            if (wanted instanceof String && !((String) wanted).isEmpty()) {
                String[] parts = ((String) wanted).split("[_-]");
                return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
            }
        }
        if (context != null) {
            SharedPreferences prefs = prefs(context);
            String stored = prefs.getString("pref_language_key", null);
            if (!TextUtils.isEmpty(stored)) {
                return new Locale(stored, prefs.getString("key_current_region", ""));
            }
        }
        return Resources.getSystem().getConfiguration().locale;
    }

    public static Locale getLocale(Object locale, Object language, Context context) {
        return resolveLocale(locale, language, context);
    }

    public static Locale getLocale() {
        return getCurrentLocale();
    }

    public static Locale current() {
        return getCurrentLocale();
    }

    public static Locale getCurrentLocale() {
        return resolveLocale(null, null, PlayerKitAppContext.application);
    }

    public static String getLanguage() {
        return getCurrentLocale().getLanguage();
    }

    /** The device's own locale in full (script and variant kept), as a language tag. */
    public static String getFullLocale() {
        return Locale.getDefault().toLanguageTag();
    }

    /** Language and country joined by separator ("-" when empty), or the language alone. */
    public static String toLocaleTag(Locale locale, String separator) {
        String country = locale.getCountry();
        return TextUtils.isEmpty(country) ? locale.getLanguage()
                : locale.getLanguage() + (TextUtils.isEmpty(separator) ? "-" : separator) + country;
    }
}
