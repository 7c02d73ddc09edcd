package app.feed;

import java.util.Locale;

/**
 * A copy of the locale setting LocaleManager.setLocale applied, taken before the config is reset,
 * for the background step it submits. flags: bit 1 for type 2, bit 2 for mode 2.
 */
public final class LocaleTask {
    public boolean systemMode;
    public int flags;
    public Locale locale;
    public Locale fallbackLocale;
}
