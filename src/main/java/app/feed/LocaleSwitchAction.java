package app.feed;

import android.content.Context;

import java.util.Locale;

/**
 * Switches to target. applyNow goes through LocaleManager.setLocale (the config was set up and
 * marked ready just before); applyDeferred only stores the language and region, the way
 * LocaleManager.applyLocale stores them, so the next start picks them up.
 */
public final class LocaleSwitchAction implements LocaleSwitchHandler {
    public final Context context;
    public final Locale target;

    public LocaleSwitchAction(Context context, Locale target) {
        this.context = context;
        this.target = target;
    }

    @Override
    public final void applyNow() {
        LocaleManager.setLocale(context, target);
    }

    @Override
    public final void applyDeferred() {
        LocaleProvider.putString("key_current_region", target.getCountry());
        LocaleProvider.putString("pref_language_key", target.getLanguage());
    }
}
