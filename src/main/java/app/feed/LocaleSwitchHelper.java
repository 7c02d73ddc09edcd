package app.feed;

/**
 * One language switch asked for by the bridge (language and locale as the page sent them). It is
 * the LocaleListener LocaleManager.setLocale reports to: applied calls apply(), skipped calls
 * complete(); either way the callback is told the switch is over.
 */
public final class LocaleSwitchHelper implements LocaleListener {
    public final Object codes;
    public final String language;
    public final String locale;
    public final LanguageResultCallback callback;

    public LocaleSwitchHelper(Object codes, String language, String locale, LanguageResultCallback callback) {
        this.codes = codes;
        this.language = language;
        this.locale = locale;
        this.callback = callback;
    }

    /** The requested locale is in use now. */
    public final void apply() {
        complete();
    }

    /** Ends the switch. */
    public final void complete() {
        if (callback != null) {
            callback.onResult();
        }
    }

    @Override
    public final void onApplied() {
        apply();
    }

    @Override
    public final void onSkipped() {
        complete();
    }
}
