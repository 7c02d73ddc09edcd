package app.feed;

/**
 * The observer SwitchLanguageMethod puts on the locale service's observable while the language
 * dialog is open, kept here so it can be found again.
 */
public final class LocaleObserverHolder {
    public static Y.ChangeObserver observer;

    private LocaleObserverHolder() {
    }
}
