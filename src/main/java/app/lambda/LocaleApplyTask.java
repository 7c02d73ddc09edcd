package app.lambda;

import app.feed.LocaleManager;

import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Locale steps run in the background, chosen by index. 0: makes target the process default locale
 * when it differs from the previous one (SwitchLanguageMethod, after the config was set up).
 */
public final class LocaleApplyTask implements Callable<Object> {
    public final Locale previous;
    public final Locale target;
    public final int index;

    public LocaleApplyTask(Locale previous, Locale target, int index) {
        this.previous = previous;
        this.target = target;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 0:
                if (!LocaleManager.localeEquals(previous, target)) {
                    Locale.setDefault(target);
                }
                return null;
            default:
                return null;
        }
    }
}
