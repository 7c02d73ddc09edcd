/*
 * Callback that receives a whole loaded list of nearby items at once.
 */
package app.feed;

import java.util.List;

public interface NearbyItemListener {
    void onItemsLoaded(List<NearbyItem> items);
}
