/*
 * Listener that VisibilityHandler notifies on the main thread after an entrance source is shown or
 * hidden.
 */
package app.feed;

public interface EntranceVisibilityListener {

    void onShown(EntranceSource source);

    void onHidden(EntranceSource source);
}
