/*
 * Abstract base whose constructor takes a marker byte and ignores it.
 */
package app.feed;

public abstract class PopupBase
{
    public PopupBase(final byte marker) {
    }
}
