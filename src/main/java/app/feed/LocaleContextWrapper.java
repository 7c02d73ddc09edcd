/*
 * Holds the current locale for a language install and reports it when the install ends. It starts
 * from LocaleProvider's current locale. onSetup clears pendingLocale, and onApply and onFinish
 * adopt it when it is non-null. onFinish then posts a LocaleEvent with the resulting locale to
 * observable, even when the locale did not change.
 */
package app.feed;

import android.app.Activity;

import java.util.Locale;

public final class LocaleContextWrapper extends LanguageModuleInfo {
    public static final LazyFactoryValue lazyValue = LazyFactory.create(StringTable.get(118));
    public Locale locale = LocaleProvider.getCurrentLocale();
    /**
     * Only a non-null value replaces locale; no method here assigns it one.
     */
    public Locale pendingLocale;
    /** Told of the locale each time an install of the language finishes. */
    public final LocaleObservable observable = new LocaleObservable();

    public LocaleContextWrapper(byte b) {
    }

    @Override
    public final InstallProgressController getProgressController() {
        // No progress controller is supplied for installs.
        return null;
    }

    @Override
    public final Locale getLocale() {
        return this.locale;
    }

    @Override
    public final void onSetup(InstallConfig config) {
        this.pendingLocale = null;
    }

    @Override
    public final void onApply(InstallConfig config, InstallException exception) {
        Locale locale = this.pendingLocale;
        if (locale != null) {
            this.locale = locale;
        }
    }

    @Override
    public final void onFinish(InstallConfig config) {
        Locale locale = this.pendingLocale;
        if (locale != null) {
            this.locale = locale;
        }
        this.observable.post(new LocaleEvent(this.locale));
    }

    public final LocaleObservable getObservable() {
        return this.observable;
    }

    /** Installs the language with the user waiting on it; a null config means a direct install. */
    public final void showLanguageDialog(Activity activity, InstallConfig config) {
        show(activity, config);
    }

    @Override
    public final String getLanguageTag() {
        return super.getLanguageTag();
    }
}
