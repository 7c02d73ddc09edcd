/*
 * Keeps one shared list of the deduplicated offline ids across all type keys. The list is loaded
 * lazily once and rebuilt by reloadIds.
 */
package app.feed;

import java.util.ArrayList;

public final class OfflineIdCache {
  public static final OfflineIdCache INSTANCE = new OfflineIdCache();
  public static final OfflineIdCache instance = INSTANCE;
  public static ArrayList<String> cachedIds = new ArrayList<>();
  public static volatile boolean idsLoaded = false;

  public final synchronized void ensureIdsLoaded() {
    if (idsLoaded) {
      return;
    }
    reloadIds();
    idsLoaded = true;
  }

  public static void reloadIds() {
    cachedIds = OfflineAidStore.instance.dedupAids(OfflineModeHelper.getTypeKeys());
  }
}
