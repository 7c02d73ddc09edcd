/*
 * Passes each loaded list of play items to the shared listener registry under the
 * StrategyScene_SET_PLAY_LIST event.
 */
package app.feed;

import java.util.List;

public class PlayListSetter implements ItemsCallback {
   public final void onItemsLoaded(List<PlayItem> playItems) {
      ListenerRegistry registry = PlayerLogHolder.registry;
      PlayerLogUtils.load();
      registry.dispatch("StrategyScene_SET_PLAY_LIST", playItems);
   }
}
