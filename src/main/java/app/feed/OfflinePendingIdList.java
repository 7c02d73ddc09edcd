/*
 * Shared list of pending ids that cleanOrphanFiles treats as expected.
 */
package app.feed;

import java.util.ArrayList;

public final class OfflinePendingIdList {
  public static ArrayList<String> pendingIds = new ArrayList<>();
}
