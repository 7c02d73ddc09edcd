/*
 * Turns integer action codes into entrance ids, drops duplicates, and looks the entrances up
 * through ManagerProxy. The first entrance found is removed by itself, then every entrance
 * carrying those ids is removed by id. A null result at any step ends the method.
 */
package app.feed;

import java.util.List;

public final class ActionDispatcher {

  public static void dispatchActions(final Integer[] actions) {
    List<EntranceId> list;
    List idList;
    List<EntranceInfo> entrances;
    EntranceInfo entrance;
    list = EntranceId.fromCodes(actions);
    if (list != null) {
      idList = CollectionReadUtils.distinct(list);
      if (idList != null) {
        entrances = ManagerProxy.INSTANCE.getEntrancesByIds(idList);
        if (entrances != null) {
          entrance = CollectionReadUtils.firstOrNull(entrances);
          if (entrance != null) {
            ManagerProxy.INSTANCE.removeEntrance(entrance);
          }
        }
        // Runs even when the lookup above returned null or no entrance.
        ManagerProxy.INSTANCE.removeEntrancesByIds(idList);
      }
    }
  }
}
