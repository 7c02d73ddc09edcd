/*
 * Wraps a list of fragment lifecycle listeners; the list is stored as given, not copied.
 */
package app.feed;

import java.util.List;

public final class TabHandlerList {
    public final List<FragmentLifecycleListener> items;

    public TabHandlerList(List<FragmentLifecycleListener> items) {
        this.items = items;
    }

}
