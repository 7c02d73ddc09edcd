package common;

/**
 * One language of the app's language list: its locale tag (for example "th").
 */
public final class I18nItem {
    public final String locale;

    public I18nItem(String locale) {
        this.locale = locale;
    }

    public final String getLocale() {
        return locale;
    }
}
