package app.feed;

import java.util.List;

/**
 * Callback interface for receiving loaded play items
 */
public interface ItemsCallback {
    /**
     * @param items the list of loaded play items
     */
    void onItemsLoaded(List<PlayItem> items);
}
