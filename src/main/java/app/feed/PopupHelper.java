/*
 * Reads and writes popup settings on a source's config: its lifecycle, and the event listener that
 * dispatchEvent calls.
 */
package app.feed;

import androidx.lifecycle.Lifecycle;

public final class PopupHelper
{
    public static Lifecycle getLifecycle(final FunctionEventSource functionEventSource) {
        // Yields null when the config has no lifecycle set.
        if (functionEventSource.getConfig().lifecycle != null) {
            return functionEventSource.getConfig().lifecycle;
        }
        return null;
    }
    
    public static void dispatchEvent(final FunctionEventSource functionEventSource, final PopupEvent popupEvent) {
        final PopupScheduleConfig config = functionEventSource.getConfig();
        final PopupEventListener listener = config.listener;
        // With no listener set, the event is dropped; setListener(null) clears the listener.
        if (listener != null) {
            listener.onEvent(popupEvent);
        }
    }
    
    public static void setListener(final FunctionEventSource functionEventSource, final PopupEventListener listener) {
        functionEventSource.getConfig().listener = listener;
    }
}
