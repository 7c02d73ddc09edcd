package app.feed;

/** Switches the app to a new locale, either at once or deferred to the next start. */
public interface LocaleSwitchHandler {
    void applyNow();

    void applyDeferred();
}
