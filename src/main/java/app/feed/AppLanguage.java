/*
 * Returns the app language lowercased with the device's default locale, or "en" when it cannot. A
 * null language throws NullPointerException inside the try, and the catch turns that into "en". An
 * empty string also falls through to "en".
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.service.impl.I18nManagerServiceImpl;

import java.util.Locale;

public final class AppLanguage {

    public static String getLanguage() {
        try {
            final String lowerCase = I18nManagerServiceImpl.createI18nManagerServicebyMonsterPlugin(false).getAppLanguage().toLowerCase(Locale.getDefault());
            if (lowerCase != null && !TextUtils.isEmpty((CharSequence)lowerCase)) {
                return lowerCase;
            }
        } catch (Exception e) {
            // Falls back to English below.
        }
        return "en";
    }
}
