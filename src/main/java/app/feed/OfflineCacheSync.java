/*
 * Keeps the offline video database, the stored per-type id lists and the cached id list in step
 * with server results, user actions and files on disk. Sync and status updates write through
 * OfflineAidStore and OfflineVideoDbHelper. They end by reloading OfflineIdCache so that readers
 * see the new lists. cleanOrphanFiles works the other way: it deletes database rows and cover
 * files that no stored or pending id still needs, and passes unneeded player cache keys to
 * checkCache. Rows are addressed by aweme id, and SQL text is built with sqlLiteral quoting.
 */
package app.feed;

import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.Unit;

public final class OfflineCacheSync {
  public static volatile boolean cleanupRunning;
  public static volatile boolean syncRunning;
  public static int successCount;
  public static int pendingCount;
  public static int failedCount;
  public static int skippedCount;
  public static int retryCount;

  /**
   * A null typeKeys means every type key. The stored id lists change only according to result: on
   * success each key gets the ids in result.value collected for that type; codes 1 and 500 without
   * success leave the lists as they are; any other failure saves null for every key.
   */
  public static void syncOfflineRecords(OfflineResult<LinkedList<OfflineAwemeItem>> result,
                                        ArrayList<String> typeKeys) {
    if (typeKeys == null) {
      typeKeys = OfflineModeHelper.getTypeKeys();
    }
    if (result.success || result.code == 1 || result.code == 500) {
      if (result.success) {
        for (String key : typeKeys) {
          OfflineAidStore.saveAidList(
              OfflineModeHelper.collectNamesByType(result.value, key), key);
        }
      }
    } else {
      for (String key : typeKeys) {
        OfflineAidStore.saveAidList((ArrayList<String>) null, key);
      }
    }
    // Reloaded on every path so cachedIds matches whatever the store now holds.
    OfflineIdCache.reloadIds();
  }

  /**
   * Wraps a value in single quotes and doubles any embedded quotes, so a'b becomes 'a''b'; null
   * becomes 'null' through String.valueOf.
   */
  private static String sqlLiteral(String value) {
    return "'" + String.valueOf(value).replace("'", "''") + "'";
  }

  /**
   * Only schedules a cache task with code 7 on the default pool and returns at once.
   */
  public static void removeVideoTask(String awemeId) {
    CacheTask task = new CacheTask(awemeId, 7);
    DefaultPoolTaskLauncher.scheduleTask(task);
  }

  /**
   * The deduplicated ids of all type lists are read once, before the loop. For a status whose id
   * is among them, the pass flag (1 or 0) and the current time are written to its row; statuses
   * with a null id are skipped.
   */
  public static void updatePassCheck(List<AwemeStatusCheck> statusList) {
    java.util.ArrayList<String> trustedAids =
        OfflineAidStore.instance.dedupAids(OfflineModeHelper.getTypeKeys());
    if (statusList != null) {
      for (AwemeStatusCheck status : statusList) {
        String awemeId = status.awemeId;
        if (awemeId == null) {
          continue;
        }
        if (trustedAids.contains(awemeId)) {
          int passCheck = status.passStatusCheck ? 1 : 0;
          Map<String, String> fields = MapUtils.of(
              new Pair<>(
                  ColumnKey.COLUMNS_IS_PASS_CHECK.key, String.valueOf(passCheck)),
              new Pair<>(
                  ColumnKey.COLUMNS_LAST_VERIFY_TIME.key,
                  String.valueOf(System.currentTimeMillis()))
          );
          OfflineVideoDbHelper.updateRecordFields(awemeId, fields);
        }
        // A failed check also drops the id from every type list and from cachedIds, whether or not
        // a row was updated above.
        if (!status.passStatusCheck) {
          for (String typeKey : OfflineModeHelper.getTypeKeys()) {
            OfflineAidStore.removeAid(awemeId, typeKey);
          }
          OfflineIdCache.cachedIds.remove(awemeId);
        }
      }
    }
    OfflineIdCache.reloadIds();
  }

  public static void resetCounters() {
    pendingCount = 0;
    failedCount = 0;
    successCount = 0;
    skippedCount = 0;
    retryCount = 0;
  }

  /**
   * Works in two stages. First it bumps the usage count for each id recorded under
   * reuse_video_record. Then, only when offline mode is on, it copies the in-memory action flags
   * of every cached id into that id's row.
   */
  public static void recordReuseUsage() {
    ArrayList<String> reusedKeys = StringListUtils.split(
        OfflineAidStore.loadAidsJson("reuse_video_record"));
    // The record is cleared before the loop, so each listed id is counted at most once even if a
    // later step fails.
    OfflineAidStore.saveAidsJson(null, "reuse_video_record");
    for (String key : reusedKeys) {
      OfflineModeTable.INSTANCE.openDatabase();
      OfflineAwemeItem record = DownloadRecordDao.queryByAwemeId(key, false);
      if (record == null) {
        continue;
      }
      int usageCount = record.usageCount + 1;
      // Guards against int overflow: a stored count of Integer.MAX_VALUE plus one wraps to a
      // negative value, and that row is left as it is.
      if (usageCount < 0) {
        continue;
      }
      Map<String, String> fields = new LinkedHashMap<>();
      fields.put(ColumnKey.COLUMNS_USAGE_COUNT.key, String.valueOf(usageCount));
      // The first view time is set only when none was stored, meaning a stored value of 0 or less.
      if (usageCount > 0 && record.firstViewTime <= 0L) {
        fields.put(
            ColumnKey.COLUMNS_FIRST_VIEW_TIME.key, String.valueOf(System.currentTimeMillis()));
      }
      OfflineVideoDbHelper.updateRecordFields(key, fields);
    }
    if (OfflineCacheSwitchGate.isOfflineModeEnabled()) {
      OfflineIdCache.INSTANCE.ensureIdsLoaded();
      ArrayList<String> aids = OfflineIdCache.cachedIds;
      ConcurrentHashMap<String, CacheExtras> cacheMap = OfflineFeedState.getCacheMap();
      HashMap<String, CacheExtras> actionMap = new LinkedHashMap<>();
      for (Map.Entry<String, CacheExtras> entry : cacheMap.entrySet()) {
        if (!entry.getValue().actions.isEmpty()) {
          actionMap.put(entry.getKey(), entry.getValue());
        }
      }
      for (String key : aids) {
        CacheExtras cacheExtras = cacheMap.get(key);
        if (cacheExtras != null) {
          Map<String, String> actionFields = new LinkedHashMap<>();
          for (UserActionType type : UserActionType.values()) {
            TriStateFlag value = cacheExtras.actions.get(type);
            // DEFAULT leaves the column untouched. TRUE writes true, while FALSE and a missing
            // entry (null) both write false.
            if (value == TriStateFlag.DEFAULT) {
              continue;
            }
            String field = null;
            switch (type) {
              case FAVORITE:
                field = ColumnKey.COLUMNS_ACTION_IS_FAVORITE.key;
                break;
              case LIKE:
                field = ColumnKey.COLUMNS_ACTION_IS_LIKED.key;
                break;
              case SHARE:
                field = ColumnKey.COLUMNS_ACTION_IS_SHARED.key;
                break;
              case DOWNLOAD:
                field = ColumnKey.COLUMNS_ACTION_IS_DOWNLOADED.key;
                break;
              case PLAY_FINISH:
                field = ColumnKey.COLUMNS_ACTION_IS_FINISHED.key;
                break;
              case PLAY_FINISH_IN_OFFLINE:
                field = ColumnKey.COLUMNS_ACTION_IS_FINISHED_IN_OFFLINE.key;
                break;
              case PLAY_IN_OFFLINE:
                field = ColumnKey.COLUMNS_ACTION_IS_PLAYED_IN_OFFLINE.key;
                break;
            }
            boolean boolValue = value == null ? false : TriStateFlag.TRUE == value;
            if (field != null) {
              actionFields.put(field, String.valueOf(boolValue));
            }
          }
          // No update runs when every action is DEFAULT.
          if (!actionFields.isEmpty()) {
            OfflineVideoDbHelper.updateRecordFields(key, actionFields);
          }
        }
      }
    }
  }

  /**
   * Expected ids are the union of every stored type list and both pending id lists. A row is kept
   * only if its id is expected and its videoFileId is not empty. Every other row is deleted, one
   * transaction each.
   */
  public static void cleanOrphanFiles() {
    ArrayList<String> expectedAids = new ArrayList<>();
    for (String key : OfflineModeHelper.getTypeKeys()) {
      expectedAids.addAll(StringListUtils.split(OfflineAidStore.loadAidsJson(key)));
    }
    expectedAids.addAll(OfflineFeedManager.pendingIds);
    expectedAids.addAll(OfflinePendingIdList.pendingIds);
    ArrayList<String> knownCoverNames = new ArrayList<>();
    ArrayList<String> orphanIds = new ArrayList<>();
    ArrayList<String> typeKeys = OfflineModeHelper.getTypeKeys();
    LinkedList<OfflineAwemeItem> allRecords = OfflineVideoDbHelper.queryFeedItems(
        new AwemeDataDaoParams(typeKeys, 0, 0, 0, null, false, null, null, 1660)
    ).value;
    // Records that are still expected and have a video file are kept; all others are removed.
    if (allRecords != null && !allRecords.isEmpty()) {
      LinkedList<OfflineAwemeItem> snapshot = allRecords;
      for (OfflineAwemeItem record : snapshot) {
        if (!CollectionReadUtils.contains((Iterable) expectedAids, (Object) record.awemeId)
            || record.videoFileId == null || record.videoFileId.length() == 0) {
          orphanIds.add(record.awemeId);
        } else {
          knownCoverNames.add(record.videoFileId);
        }
      }
    }
    for (String awemeId : (ArrayList<String>) orphanIds) {
      if (awemeId == null || awemeId.length() == 0) {
        continue;
      }
      DownloadRecordDao dao = OfflineModeTable.INSTANCE.openDatabase();
      OfflineQuery query = new OfflineQuery();
      query.where = ColumnKey.COLUMNS_AWEME_ID.key + " = " + sqlLiteral(awemeId);
      dao.database.runInTransaction(db -> db.delete(query.table, query.where, null));
    }
    CacheSize simKitCache = SimKitServiceLocator.getService().getCacheSize();
    if (simKitCache != null) {
      Iterable<String> cacheKeys = simKitCache.getCachedKeys();
      if (cacheKeys != null) {
        // A player cache key that is not the videoFileId of a kept row is passed to checkCache
        // with 0.
        for (String videoId : cacheKeys) {
          if (!knownCoverNames.contains(videoId)) {
            CacheSize cache2 = SimKitServiceLocator.getService().getCacheSize();
            if (cache2 != null) {
              cache2.checkCache(videoId, 0L);
            }
          }
        }
      }
    }
    for (int coverStyle : ImageCacheType.allValues()) {
      String dirPath = OfflineCoverCache.getCoverDir(coverStyle);
      if (dirPath != null && dirPath.length() != 0) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
          continue;
        }
        File[] files = dir.listFiles();
        if (files == null || files.length == 0) {
          continue;
        }
        Collection<Unit> removedEntries = new ArrayList<>(files.length);
        int index = 0;
        for (int size = files.length; index < size; index++) {
          File file = files[index];
          // Cover files are matched by file name against aweme ids, not against videoFileIds; any
          // name outside the expected set is deleted.
          if (!expectedAids.contains(file.getName())) {
            file.delete();
          }
          removedEntries.add(Unit.INSTANCE);
        }
      }
    }
  }
}
