/*
 * Reads and deletes rows of the SQLite draft table, where each row keeps a whole draft as JSON in
 * the draft_context column. That JSON is decoded into DraftContext with the shared Gson instance.
 * Shared read and write database handles are opened when the class loads. Several queries filter
 * on the current user's id taken from the user-info provider. On an exception, query methods log
 * it, close their cursor and return what they have gathered so far: an empty or partial list,
 * null, or a default value.
 */
package app.feed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.creativetool.draft.DraftContext;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class DraftDbHelper {
    /**
     * INSTANCE refers to the same object. deleteDraft is synchronized on this instance, so callers
     * through either name share one lock.
     */
    public static final DraftDbHelper instance = new DraftDbHelper();
    public static final DraftDbHelper INSTANCE = instance;
    /**
     * Fetched once at class initialization. Every static query reads through readableDb, and only
     * deleteDraft writes through writableDb.
     */
    public static final SQLiteDatabase writableDb = DraftDatabaseHelper.getInstance().getWritableDatabase();
    public static final SQLiteDatabase readableDb = DraftDatabaseHelper.getInstance().getReadableDatabase();

    /**
     * An empty list gives "", so callers can skip the clause. Each value is wrapped in single
     * quotes as given, e.g. field "creation_id" with [a, b] gives "creation_id not in ('a','b')".
     */
    public static final String buildNotInClause(String fieldName, List<String> list) {
        if (!(!list.isEmpty())) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder(fieldName + " not in (");
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (i != 0) {
                stringBuilder.append(",'");
                stringBuilder.append(list.get(i));
                stringBuilder.append("'");
            } else {
                stringBuilder.append("'");
                stringBuilder.append(list.get(i));
                stringBuilder.append("'");
            }
        }
        return stringBuilder.append(")").toString();
    }

    /**
     * The cursor must already sit on a row. A decode failure is logged and returns null. When
     * reportError is true, the failure is also reported as a DraftLoadResult with success false
     * and code -1.
     */
    public static DraftContext getDraftFromCursor(Cursor cursor, boolean reportError) {
        String draftJsonString = cursor.getString(cursor.getColumnIndex("draft_context"));
        try {
            return CreativeServices.defaultService.getGson().fromJson(draftJsonString, DraftContext.class);
        } catch (Exception e) {
            LogcatLogger.e("NewDraftDBHelper, getDraft err, msg: " + e.getMessage());
            LogcatLogger.e(e);
            if (reportError) {
                DraftLoadReporter.reportDraftLoad(new DraftLoadResult(false, -1, e.getMessage(), e));
            }
            return null;
        }
    }

    public static String currentUserId() {
        return CreativeServices.defaultService.getUserInfoProvider().getUid();
    }

    /**
     * Looks up by bound creation_id and decodes only the first matching row. It returns null for a
     * null cursor, no rows or an exception, and decode errors are not reported.
     */
    public static DraftContext queryDraftById(String creationId) {
        Cursor cursor = null;
        try {
            try {
                cursor = readableDb.rawQuery("select * from draft where creation_id = ?", new String[]{creationId});
                if (cursor == null) {
                    return null;
                }
                if (cursor.getCount() <= 0) {
                    cursor.close();
                    return null;
                }
                // Moves the cursor from before the first row onto the first row, which must happen
                // before any column is read.
                cursor.moveToNext();
                DraftContext draftFromCursor = getDraftFromCursor(cursor, false);
                cursor.close();
                return draftFromCursor;
            } catch (Exception e) {
                LogcatLogger.e("NewDraftDBHelper, queryDraft errr;  msg: " + e.getMessage());
                LogcatLogger.e(e);
                if (cursor == null) {
                    return null;
                }
                cursor.close();
                return null;
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    /**
     * Covers every user's drafts, newest time first. Rows whose JSON fails to decode are skipped
     * rather than ending the list.
     */
    public static List<DraftContext> queryAllDrafts() {
        ArrayList arrayList = new ArrayList();
        Cursor cursor = null;
        try {
            try {
                cursor = readableDb.rawQuery("select * from 'draft' order by time desc", null);
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        DraftContext draftFromCursor = getDraftFromCursor(cursor, false);
                        if (draftFromCursor != null) {
                            arrayList.add(draftFromCursor);
                        }
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
                return arrayList;
            } catch (Exception e) {
                LogcatLogger.e("NewDraftDBHelper, queryAllDraftList err: msg: " + e.getMessage());
                LogcatLogger.e(e);
                if (cursor != null) {
                    cursor.close();
                }
                return arrayList;
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    /**
     * A null or empty id returns at once without touching the database.
     */
    public final synchronized void deleteDraft(String creationId) {
        if (TextUtils.isEmpty(creationId)) {
            return;
        }
        try {
            SQLiteDatabase sQLiteDatabase = writableDb;
            sQLiteDatabase.beginTransaction();
            sQLiteDatabase.delete("draft", "creation_id = ?", new String[]{creationId});
            // Marking the transaction successful before endTransaction is what makes it commit the
            // delete instead of rolling it back.
            sQLiteDatabase.setTransactionSuccessful();
            sQLiteDatabase.endTransaction();
        } catch (Exception e) {
            LogcatLogger.e("NewDraftDBHelper, delete err, msg: " + e.getMessage());
            LogcatLogger.e(e);
        }
    }

    /**
     * Returns the current user's drafts minus the given creation ids. The result pairs a
     * DraftsDescInfo (first row's cover path, row count) with the matching ids in query order.
     */
    public static Pair<DraftsDescInfo, List<String>> queryDraftsDescInfo(List<String> list) {
        int i = 0;
        String strBuildNotInClause = buildNotInClause("creation_id", list);
        // The clause is prefixed with "and " only when it is non-empty. For example, excluding
        // ["x"] for user u gives "where user_id = 'u' and creation_id not in ('x') order by ...".
        if (strBuildNotInClause.length() != 0) {
            strBuildNotInClause = "and ".concat(strBuildNotInClause);
        }
        // Casting music_id to integer sorts it numerically, so "10" comes before "9" in descending
        // order.
        String str = "select * from draft where user_id = '" + currentUserId() + "' " + strBuildNotInClause + " order by cast(music_id as integer) desc";
        String mediaPath = "";
        ArrayList arrayList = new ArrayList();
        Cursor cursor = null;
        try {
            try {
                cursor = readableDb.rawQuery(str, null);
                if (cursor == null || cursor.getCount() <= 0) {
                    i = 0;
                } else {
                    // The count is read before the loop. If the cursor is null or empty, or an
                    // exception is thrown before this line, the count stays 0.
                    i = cursor.getCount();
                    while (cursor.moveToNext()) {
                        // Only the first row is decoded, to read its cover media path. Later rows
                        // contribute only their creation_id.
                        if (cursor.isFirst()) {
                            DraftContext firstDraft = getDraftFromCursor(cursor, false);
                            if (firstDraft != null) {
                                mediaPath = firstDraft.coverInfo.mediaPath;
                            }
                        }
                        arrayList.add(cursor.getString(cursor.getColumnIndex("creation_id")));
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                LogcatLogger.e("Draft, NewDraftDBHelper, queryDraftsDescInfo err, msg: " + e.getMessage());
                LogcatLogger.e(e);
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        // An empty path, from no rows or a first row that failed to decode, is passed through
        // unchanged.
        if (mediaPath.length() != 0) {
            mediaPath = PathPrefixProvider.parseUri(mediaPath).toString();
        }
        return new Pair<>(new DraftsDescInfo(mediaPath, i), arrayList);
    }

    /**
     * Uses the same user filter and numeric music_id ordering as queryDraftsDescInfo, but decodes
     * every row. It passes reportError true, so decode failures are also reported.
     */
    public static List<DraftContext> queryMusicCollection() {
        String str = "select * from draft where user_id = '" + currentUserId() + "' order by cast(music_id as integer) desc";
        ArrayList arrayList = new ArrayList();
        Cursor cursor = null;
        try {
            try {
                cursor = readableDb.rawQuery(str, null);
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        DraftContext draftFromCursor = getDraftFromCursor(cursor, true);
                        if (draftFromCursor != null) {
                            arrayList.add(draftFromCursor);
                        }
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
                return arrayList;
            } catch (Exception e) {
                LogcatLogger.e("Draft, NewDraftDBHelper, queryMusicCollection, err: " + e.getMessage());
                LogcatLogger.e(e);
                if (cursor != null) {
                    cursor.close();
                }
                return arrayList;
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    /**
     * Checks draft rows of any user. The result defaults to true and becomes false only when the
     * query succeeds with zero rows. So an empty id, a null cursor or an exception before the
     * count is checked all yield true.
     */
    public static boolean isMusicUsed(String musicId) {
        boolean used = true;
        if (TextUtils.isEmpty(musicId)) {
            return true;
        }
        Cursor cursor = null;
        try {
            try {
                cursor = readableDb.rawQuery("select * from draft where music_id = ?", new String[]{musicId});
                if (cursor == null) {
                    return used;
                }
                if (cursor.getCount() <= 0) {
                    used = false;
                }
            } catch (Exception e) {
                LogcatLogger.e("NewDraftDBHelper, queryMusicIsUsed err, msg: " + e.getMessage());
                LogcatLogger.e(e);
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        if (cursor != null) {
            cursor.close();
        }
        return used;
    }

    /**
     * Collects only ids, newest first, for the current user's rows plus rows whose user_id is
     * null.
     */
    public static List<String> queryDraftIds() {
        Cursor cursor = null;
        ArrayList arrayList = new ArrayList();
        try {
            try {
                cursor = readableDb.rawQuery("select * from 'draft' where user_id = '" + currentUserId() + "' or user_id is null order by time desc", null);
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        arrayList.add(cursor.getString(cursor.getColumnIndex("creation_id")));
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                LogcatLogger.e(e);
                if (cursor != null) {
                    cursor.close();
                }
            }
            return arrayList;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    /**
     * Returns one draft count per user other than the current one. The query has no order by, so
     * the order of the counts is not fixed.
     */
    public static List<Integer> queryUserDraftCounts() {
        Cursor cursor;
        ArrayList arrayList = new ArrayList();
        try {
            // Rows with a null user_id never satisfy the != comparison in SQL, so they are not
            // counted under any user.
            cursor = readableDb.rawQuery("select count(*) as user_draft_count from draft where user_id != " + currentUserId() + " group by user_id", null);
            try {
                Cursor cursor2 = cursor;
                if (cursor2 != null) {
                    if (cursor2.getCount() > 0) {
                        while (cursor2.moveToNext()) {
                            arrayList.add(Integer.valueOf(cursor2.getInt(cursor2.getColumnIndex("user_draft_count"))));
                        }
                    }
                }
                // Closes the cursor on the normal path. The catch below passes the thrown error to
                // the same call before rethrowing it, and the outer catch logs it and returns the
                // counts gathered.
                StreamCloser.close(cursor, null);
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    StreamCloser.close(cursor, th);
                    throw th2;
                }
            }
        } catch (Exception e) {
            LogcatLogger.e(e);
        }
        return arrayList;
    }
}
