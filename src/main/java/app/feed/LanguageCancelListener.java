package app.feed;

import android.content.DialogInterface;

/**
 * Cancelling the language loading dialog drops the pending switch: the locale service goes back to
 * the locale it had before (pendingLocale, saved when the switch was started).
 */
public final class LanguageCancelListener implements DialogInterface.OnCancelListener {
    public final LocaleContextWrapper localeService;

    public LanguageCancelListener(LocaleContextWrapper localeService) {
        this.localeService = localeService;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (localeService.pendingLocale != null) {
            localeService.locale = localeService.pendingLocale;
            localeService.pendingLocale = null;
        }
    }
}
