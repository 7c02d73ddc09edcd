/*
 * Tells a caller whether setLocale applied the pending locale or skipped it.
 */
package app.feed;

public interface LocaleListener {

    void onApplied();
    void onSkipped();
}
