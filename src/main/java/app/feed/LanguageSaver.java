package app.feed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Saves the language the user switched to under the keys LocaleProvider reads
 * ("pref_language_key", "key_current_region").
 */
public final class LanguageSaver {
    public final Context context;
    public final Locale target;

    public LanguageSaver(Context context, Locale target) {
        this.context = context;
        this.target = target;
    }

    /** language as the page sent it; the target locale's language when empty. */
    public final void save(String language) {
        LocaleProvider.putString("pref_language_key", TextUtils.isEmpty(language) ? target.getLanguage() : language);
        LocaleProvider.putString("key_current_region", target.getCountry());
    }
}
