/*
 * A list of popups, with hooks that PopupQueueUtil calls after an add or a remove.
 */
package app.feed;

import java.util.List;

public interface PopupQueue
{
    List<PopupItem> getPopups();
    
    void onPopupAdded(final PopupItem popupItem);
    
    void onPopupRemoved(final PopupItem popupItem);
}
