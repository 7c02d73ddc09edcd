package app.feed;

import java.util.Iterator;

/**
 * Iterates a PopupQueue's popups. Removing through it follows PopupQueueUtil.remove: the list
 * changes first, then the queue's onPopupRemoved hook is told which popup left.
 */
public final class PopupQueueIterator implements Iterator<PopupItem> {
    public final PopupQueue queue;
    public final Iterator<PopupItem> iterator;
    private PopupItem current;

    public PopupQueueIterator(PopupQueue queue, Iterator<PopupItem> iterator) {
        this.queue = queue;
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public PopupItem next() {
        current = iterator.next();
        return current;
    }

    @Override
    public void remove() {
        iterator.remove();
        queue.onPopupRemoved(current);
    }
}
