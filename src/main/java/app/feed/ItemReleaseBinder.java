package app.feed;

import android.os.HandlerThread;

/**
 * Told when one of its player items is released, together with the handler thread the item ran
 * on (PooledPlayerItemController, for the items it plays, pre-renders or pools).
 */
public interface ItemReleaseBinder {

    void onItemReleased(PlayerItem item, HandlerThread thread);
}
