/*
 * Returns the shared LocaleContextWrapper held in its lazily created value.
 */
package app.feed;

public final class LocaleContextWrapperProvider {

    public static LocaleContextWrapper getService() {
        return (LocaleContextWrapper) LocaleContextWrapper.lazyValue.getValue();
    }
}
