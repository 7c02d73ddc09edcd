/*
 * Callback for popup events; PopupHelper calls the one stored in a config.
 */
package app.feed;

public interface PopupEventListener
{
    void onEvent(final PopupEvent event);
}
