package app.feed;

import java.util.Locale;

/** A change of the app language, as the locale service's observable publishes it. */
public final class LocaleEvent {
    public final Locale locale;

    public LocaleEvent(Locale locale) {
        this.locale = locale;
    }
}
