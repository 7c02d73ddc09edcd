/*
 * Fetches status checks for offline-cached videos from the server and blocks the caller until each
 * request ends, reporting any failure as null. fetchStatusList sends all ids in one request, or
 * splits them into requests of 20 through fetchStatusBatch and merges what comes back.
 * fetchOfflineStatus runs this for the ids held by the offline mode service and passes non-empty
 * results to OfflineCacheSync.updatePassCheck.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.AwemeStatusList;
import com.ss.android.ugc.aweme.offlinemode.business.OfflineModeServiceImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public final class OfflineAwemeStatusFetcher {
  public static boolean initialized;

  /**
   * Waits for the task to finish and rethrows an interrupt as an unchecked exception. Returns null
   * when no task is created, when the task fails or when its result is null.
   */
  public static List<AwemeStatusCheck> fetchStatusBatch(ArrayList<String> awemeIds, int type) {
    String idString = StringListUtils.join(awemeIds);
    TaskExecutor<AwemeStatusList> task = OfflineApiHelper.INSTANCE.createOfflineApi().queryOfflineAwemeStatus(
        idString, type);
    if (task != null) {
      try {
        task.await();
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
      if (task.isSuccess()) {
        AwemeStatusList result = task.getResult();
        if (result != null) {
          return result.statusList;
        }
      }
    }
    return null;
  }

  /**
   * Null or empty ids give null. With batching, failed chunks are left out, so the list can be
   * partial or empty but is not null.
   */
  public static List<AwemeStatusCheck> fetchStatusList(ArrayList<String> awemeIds, int type, boolean batch) {
    if (awemeIds == null || awemeIds.isEmpty()) {
      return null;
    }
    if (!batch) {
      return fetchStatusBatch(awemeIds, type);
    }
    List<AwemeStatusCheck> results = new ArrayList<>();
    // Ids are queried in chunks of 20.
    Iterator<List<String>> batches;
    if (awemeIds instanceof RandomAccess && awemeIds instanceof List) {
      List<String> list = (List<String>) awemeIds;
      int size = list.size();
      int chunkSize = 20;
      // Ceiling division: 45 ids give 2 + 1 = 3 chunks of 20, 20 and 5.
      int chunks = size / chunkSize + (size % chunkSize == 0 ? 0 : 1);
      ArrayList<List<String>> chunked = new ArrayList<>(chunks);
      for (int i = 0; i < size; i += chunkSize) {
        int end = size - i < chunkSize ? size - i : chunkSize;
        ArrayList<String> chunk = new ArrayList<>(end);
        for (int j = 0; j < end; j++) {
          chunk.add(list.get(i + j));
        }
        chunked.add(chunk);
      }
      batches = chunked.iterator();
    } else {
      ArrayList<List<String>> chunked = new ArrayList<>();
      Iterator<List<String>> batchedIt = kotlin.collections.CollectionsKt.chunked(awemeIds, 20).iterator();
      while (batchedIt.hasNext()) {
        chunked.add(batchedIt.next());
      }
      batches = chunked.iterator();
    }
    while (batches.hasNext()) {
      List<String> batch2 = (List<String>) batches.next();
      List<AwemeStatusCheck> partial = fetchStatusBatch(new ArrayList<>(batch2), type);
      if (partial != null) {
        results.addAll(partial);
      }
    }
    return results;
  }

  /**
   * The flag is set before scheduling, so later calls return without scheduling startup task 9
   * again.
   */
  public static void initOfflineStatus() {
    if (initialized) {
      return;
    }
    initialized = true;
    StartupTask task = new StartupTask(9);
    DefaultPoolTaskLauncher.scheduleTask(task);
  }

  public static List<AwemeStatusCheck> fetchOfflineStatus() {
    // Uses type 2 and a single unbatched request.
    List<AwemeStatusCheck> statusList = fetchStatusList(
        OfflineModeServiceImpl.getInstance().getOfflineAwemeIds(),
        2,
        false
    );
    if (statusList != null && !statusList.isEmpty()) {
      OfflineCacheSync.updatePassCheck(statusList);
    }
    return statusList;
  }
}
