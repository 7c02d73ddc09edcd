/*
 * Wraps the offline record table: builds filtered feed queries, inserts a record for a downloaded
 * video, and updates columns by aweme id. Database access goes through the DAO returned by
 * OfflineModeTable.INSTANCE.openDatabase(). Writes run inside runInTransaction, and a null result
 * is read as false. queryFeedItems builds its WHERE clause by string concatenation with sqlLiteral
 * quoting, then applies optional filters and sorting to whatever result it got.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.Map;

public final class OfflineVideoDbHelper {
  public static OfflineResult<LinkedList<OfflineAwemeItem>> queryFeedItems(
      final AwemeDataDaoParams params) {
    OfflineResult<LinkedList<OfflineAwemeItem>> result;
    // An empty id list can match nothing, so the query is skipped and code 2 is returned.
    if (!(params.excludeAids != null && params.excludeAids.isEmpty())) {
      // The clause always starts by excluding null ids; each later condition is ANDed on in
      // parentheses.
      String where = ColumnKey.COLUMNS_AWEME_ID.key + " is not null";
      String sources = "";
      boolean first = true;
      // Entries of params.aids are matched against the source-type column and joined with OR. For
      // a and b the fragment is source = 'a' OR source = 'b'. An empty list adds no source
      // condition.
      for (String aid : params.aids) {
        if (!first) {
          sources = sources + " OR ";
        }
        sources = sources + ColumnKey.COLUMNS_SOURCE_TYPE.key + "  = " + sqlLiteral(aid);
        first = false;
      }
      if (sources.length() > 0) {
        where = where + " AND (" + sources + ")";
      }
      // excludeAids keeps only rows whose id is listed: x and y give id IN ('x','y'). A null list
      // skips this condition.
      if (params.excludeAids != null) {
        String excludeWhere = "";
        boolean excludeFirst = true;
        for (String excludeId : params.excludeAids) {
          if (!excludeFirst) {
            excludeWhere = excludeWhere + ",";
          }
          excludeWhere = excludeWhere + sqlLiteral(excludeId);
          excludeFirst = false;
        }
        excludeWhere = ColumnKey.COLUMNS_AWEME_ID.key + " IN (" + excludeWhere + ")";
        if (excludeWhere.length() > 0) {
          where = where + " AND (" + excludeWhere + ")";
        }
      }
      // A count of -1 means no limit. A type of -1 leaves the query's columns unset; any other
      // type is passed as text in columns.
      String limit = null;
      if (params.count != -1) {
        limit = String.valueOf(params.count);
      }
      String columns = null;
      if (params.type != -1) {
        columns = String.valueOf(params.type);
      }
      DownloadRecordDao dao = OfflineModeTable.INSTANCE.openDatabase();
      OfflineQuery query = new OfflineQuery();
      query.where = where;
      query.limit = limit;
      query.columns = columns;
      result = dao.queryList(query);
    } else {
      result = new OfflineResult<LinkedList<OfflineAwemeItem>>();
      result.success = false;
      result.value = null;
      result.code = 2;
    }
    // Filters and sorting also run on the code 2 result. Sorting happens in place and is skipped
    // when value is null.
    if (params.filters != null) {
      result = TaskFilters.filter(result, params.filters);
    }
    Comparator<OfflineAwemeItem> comparator = params.comparator;
    if (comparator != null && result.value != null) {
      Collections.sort(result.value, comparator);
    }
    return result;
  }

  private static String sqlLiteral(String value) {
    return "'" + String.valueOf(value).replace("'", "''") + "'";
  }

  public static boolean isOfflineRecord(OfflineAwemeItem item) {
    // The row is written in a transaction; a null transaction result counts as false.
    Object result = OfflineModeTable.INSTANCE.openDatabase().database.runInTransaction(
        db -> ExposeCallbackHandler.insertAwemeRow(new ExposeCallbackHandler(item, 0), db));
    return Boolean.TRUE.equals(result);
  }

  /**
   * Returns false without writing when aweme or its aid is null or empty. Otherwise both
   * timestamps use the current time, and the user falls back to "0" when there is no account id.
   * Each action flag is true only for TriStateFlag.TRUE, so all are false when cacheExtras is
   * null. The play, digg, share, download and comment counts are copied from aweme.statistics.
   */
  public static boolean insertFeedRecord(Aweme aweme, String sourceType, int usageCount,
                                         String userId, int downloadStatus, String videoFileId,
                                         String coverPath, long totalBytes,
                                         CacheExtras cacheExtras) {
    if (aweme != null && aweme.aid != null && aweme.aid.length() != 0) {
      Map<UserActionType, TriStateFlag> actions =
          cacheExtras != null ? cacheExtras.actions : null;
      String currentUserId = AccountManager.getInstance().getCurUserId();
      return isOfflineRecord(new OfflineAwemeItem(
          aweme.aid,
          aweme,
          null,
          sourceType,
          System.currentTimeMillis(),
          downloadStatus,
          1,
          System.currentTimeMillis(),
          usageCount,
          userId,
          currentUserId == null ? "0" : currentUserId,
          videoFileId,
          coverPath,
          totalBytes,
          (actions != null ? actions.get(UserActionType.FAVORITE) : null) == TriStateFlag.TRUE,
          (actions != null ? actions.get(UserActionType.LIKE) : null) == TriStateFlag.TRUE,
          (actions != null ? actions.get(UserActionType.SHARE) : null) == TriStateFlag.TRUE,
          (actions != null ? actions.get(UserActionType.DOWNLOAD) : null) == TriStateFlag.TRUE,
          (actions != null ? actions.get(UserActionType.PLAY_FINISH) : null) == TriStateFlag.TRUE,
          (actions != null ? actions.get(UserActionType.PLAY_FINISH_IN_OFFLINE) : null) == TriStateFlag.TRUE,
          (actions != null ? actions.get(UserActionType.PLAY_IN_OFFLINE) : null) == TriStateFlag.TRUE,
          aweme.statistics.playCount,
          aweme.statistics.diggCount,
          aweme.statistics.shareCount,
          aweme.statistics.downloadCount,
          aweme.statistics.commentCount
      ));
    }
    return false;
  }

  /**
   * Applies the column-to-value map to the row with awemeId inside one transaction through
   * RecordUpdateLambda. Returns that Boolean, or false when the transaction yields null.
   */
  public static boolean updateRecordFields(String awemeId, java.util.Map<String, String> fields) {
    DownloadRecordDao dao = OfflineModeTable.INSTANCE.openDatabase();
    Object result = dao.database.runInTransaction(
        new RecordUpdateLambda(fields, awemeId, 16)
    );
    if (result != null) {
      return ((Boolean) result).booleanValue();
    }
    return false;
  }

  /**
   * Opens the database first, as recordReuseUsage does, then queries with flag true where that
   * method passes false.
   */
  public static OfflineAwemeItem getRecord(String awemeId) {
    OfflineModeTable.INSTANCE.openDatabase();
    return DownloadRecordDao.queryByAwemeId(awemeId, true);
  }
}
