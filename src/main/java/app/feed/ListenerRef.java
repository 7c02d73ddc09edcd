/*
 * Callback contract for event listeners; onEvent receives the event name and its data.
 */
package app.feed;

import java.util.List;

public interface ListenerRef {
    void onEvent(final String s, final Object o);

    List<String> getEventNames();
}
