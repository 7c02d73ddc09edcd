/*
 * Asks OfflineFeedManager for one page of the offline feed, using a video cover filter and
 * task-index ordering.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.offline.OfflineFeedItemList;

import java.util.ArrayList;

public final class OfflineFeedLoader {
  public static OfflineFeedItemList buildOfflineFeed(long count, boolean loadMore) {
    try {
      // A count of -1 also schedules task 824; any error from that step is swallowed so the feed
      // still loads.
      if (count == -1L) {
        DefaultPoolTaskLauncher.scheduleTask(StringTable.getTask(824));
      }
    } catch (Throwable ignored) {
    }

    // A count of 5 asks for 6 items; a count of -1 asks for 0.
    int fetchCount = (int) count + 1;
    ArrayList filters = new ArrayList<>();
    filters.add(new VideoCoverFilter());
    // The first page reads only nearby_share; load-more reads all type keys.
    ArrayList<String> types = !loadMore
        ? MutableListUtils.ofMutable("nearby_share")
        : OfflineModeHelper.getTypeKeys();
    return OfflineFeedManager.fetchFeed(8, fetchCount, types, filters, TaskIndexComparator.instance);
  }
}
