/*
 * Data access object for the runtime_behavior_data table. getDatabase opens a writable database
 * from the shared helper when needed and caches it in this DAO. queryEntities reads matching rows
 * inside a transaction and maps each row to a RuntimeBehaviorEntity.
 */
package app.feed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class RuntimeBehaviorDao {
    public final RuntimeBehaviorDbHelper helper = DbHolder.helper;
    /**
     * Cached per DAO instance, so each new DAO, as FeedbackRecorder and RecordWriteTask create
     * them, starts empty.
     */
    public volatile SQLiteDatabase database;

    public RuntimeBehaviorDao() {
    }

    /**
     * Returns the cached database while it is still open; otherwise it asks the helper again. Any
     * throwable from opening is swallowed and the stored field is returned as is, so callers must
     * handle null. The method is synchronized, so concurrent callers on one DAO never open twice.
     */
    public final synchronized SQLiteDatabase getDatabase() {
        SQLiteDatabase current;
        try {
            current = this.database;
            if (current != null) {
                current = this.database;
                if (current.isOpen()) {
                    current = this.database;
                    return current;
                }
            }
            this.database = this.helper.getWritableDatabase();
        } catch (Throwable throwable) {
        }
        return this.database;
    }

    /**
     * Uses a strict comparison: with validTime 500, a row at 500 is left out and a row at 501 is
     * included. Returns an empty list if the database can't be opened. If reading fails partway,
     * the rows read before the failure are still returned.
     */
    public final List<RuntimeBehaviorEntity> queryEntities(String type, long validTime) {
        ArrayList entities = new ArrayList();
        SQLiteDatabase database = getDatabase();
        if (database == null) {
            return entities;
        }
        database.beginTransaction();
        try {
            try {
                // Columns are looked up by name for each row, so the order of table columns does
                // not matter.
                Cursor cursor = database.query("runtime_behavior_data", null, "col_type=? AND col_valid_Time>?", new String[] {type, String.valueOf(validTime)}, null, null, null);
                if (cursor != null && cursor.moveToNext()) {
                    do {
                        String rowType = cursor.getString(cursor.getColumnIndex("col_type"));
                        // The time column holds text; getLong reads it back as a number.
                        long rowTime = cursor.getLong(cursor.getColumnIndex("col_valid_Time"));
                        String rowMessage = cursor.getString(cursor.getColumnIndex("col_msg"));
                        entities.add(new RuntimeBehaviorEntity(rowType, rowTime, rowMessage));
                    } while (cursor.moveToNext());
                }
                if (cursor != null) {
                    cursor.close();
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                database.endTransaction();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable throwable) {
            try {
                database.endTransaction();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only throwables that are not Exceptions reach this handler; the transaction is ended
            // before the throwable is rethrown.
            throw throwable;
        }
        return entities;
    }
}
