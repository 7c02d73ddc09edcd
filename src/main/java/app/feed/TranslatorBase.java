/*
 * Empty base for translators; the constructor's byte marker is ignored.
 */
package app.feed;

public abstract class TranslatorBase {
    public TranslatorBase(byte defaultMarker) {}
}
