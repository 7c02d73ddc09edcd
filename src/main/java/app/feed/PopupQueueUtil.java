/*
 * Static helpers that reach a PopupQueue through its list and fire its hooks.
 */
package app.feed;

import java.util.Iterator;

public final class PopupQueueUtil
{
    public static Iterator<PopupItem> iterator(final PopupQueue popupQueue) {
        final Iterator<PopupItem> iterator = popupQueue.getPopups().iterator();
        return new PopupQueueIterator(popupQueue, iterator);
    }

    /** The same iterator, as the waiting queue's users call it (QueueCleanupTask). */
    public static Iterator<PopupItem> iterator2(final PopupQueue popupQueue) {
        return iterator(popupQueue);
    }
    
    public static void add(final PopupQueue popupQueue, final PopupItem popupItem) {
        popupQueue.getPopups().add(popupItem);
        // The hook runs only after the item is already in the list.
        popupQueue.onPopupAdded(popupItem);
    }
    
    public static boolean remove(final PopupQueue popupQueue, final PopupItem popupItem) {
        final boolean remove = popupQueue.getPopups().remove(popupItem);
        // onPopupRemoved fires even when the item was absent and remove returns false.
        popupQueue.onPopupRemoved(popupItem);
        return remove;
    }
    
    public static boolean contains(final PopupQueue popupQueue, final PopupItem popupItem) {
        return popupQueue.getPopups().contains(popupItem);
    }
}
