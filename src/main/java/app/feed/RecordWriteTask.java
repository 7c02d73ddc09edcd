/*
 * Background job that inserts one behavior record and then prunes old records of the same type.
 * run gets the database twice through new RuntimeBehaviorDao objects, and each step runs in its
 * own transaction. The first step inserts type, message and time. The second deletes rows of that
 * type older than the time minus the strategy's valid duration. A null database skips the insert,
 * and a null second database ends run before pruning.
 */
package app.feed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class RecordWriteTask implements Runnable {
    public String type;
    public String message;
    /**
     * Holds the moment of recording in milliseconds, not an expiry; it is stored as the row time
     * and is the base for pruning.
     */
    public long validTime;
    public BehaviorStrategy strategy;

    public RecordWriteTask(String type, String message, long validTime, BehaviorStrategy strategy) {
        this.type = type;
        this.message = message;
        this.validTime = validTime;
        this.strategy = strategy;
    }

    @Override
    public final void run() {
        String recordType = this.type;
        String recordMessage = this.message;
        long recordTime = this.validTime;
        RuntimeBehaviorDao dao = new RuntimeBehaviorDao();
        SQLiteDatabase db = dao.getDatabase();
        if (db != null) {
            db.beginTransaction();
            try {
                try {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("col_type", recordType);
                    contentValues.put("col_msg", recordMessage);
                    // Stored as decimal text in a TEXT column. Queries and deletes compare it as
                    // text, which orders like the numbers only while the values have the same
                    // digit count, as current millisecond times do.
                    contentValues.put("col_valid_Time", String.valueOf(recordTime));
                    db.insert("runtime_behavior_data", null, contentValues);
                    // Reached only if the insert did not throw; without it, endTransaction rolls
                    // the insert back.
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // endTransaction runs after both success and a caught failure, so the transaction
                // is closed either way; its own errors are only printed.
                try {
                    db.endTransaction();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Throwable throwable) {
                // Only throwables that are not Exceptions reach this handler; the transaction is
                // still ended before the throwable is rethrown.
                try {
                    db.endTransaction();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                throw throwable;
            }
        }

        String type = this.type;
        long validTime = this.validTime;
        // Example: time 10,000,000,000 and a valid duration of 3,600,000 give a cutoff of
        // 9,996,400,000.
        long validDuration = validTime - this.strategy.getValidDuration();
        // A new DAO has no cached database, so it asks the shared helper, which hands back its
        // cached open database.
        SQLiteDatabase db2 = new RuntimeBehaviorDao().getDatabase();
        if (db2 == null) {
            return;
        }
        db2.beginTransaction();
        try {
            try {
                // Only rows of this type are deleted. The row just inserted has a time equal to
                // validTime, so it survives whenever the duration is zero or more.
                db2.delete("runtime_behavior_data", "col_type=? AND col_valid_Time<?", new String[] {type, String.valueOf(validDuration)});
                db2.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                db2.endTransaction();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable throwable) {
            try {
                db2.endTransaction();
            } catch (Exception e) {
                e.printStackTrace();
            }
            throw throwable;
        }
    }
}
