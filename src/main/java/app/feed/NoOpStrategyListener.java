/*
 * Listener whose onItemsLoaded does nothing, so loaded item lists are dropped.
 */
package app.feed;

import java.util.List;

public final class NoOpStrategyListener implements PlayItemsListener, StrategyAction {
   @Override
   public final void onItemsLoaded(final List<PlayItem> list) {
   }
}
