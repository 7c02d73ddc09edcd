package app.feed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * The monitor logs waiting for upload, one row a log in table monitor_log, kept per app id (aid)
 * until the upload that carried them deletes them.
 */
public final class LogDatabase extends SQLiteOpenHelper {
    public static final String[] COLUMNS = {"_id", "aid", "type", "type2", "time", "data"};
    public static LogDatabase instance;

    public final SQLiteDatabase db;

    private LogDatabase(Context context) {
        super(context, "monitor_log.db", null, 1);
        this.db = getWritableDatabase();
    }

    /** One database for the whole process, opened on first use. */
    public static synchronized LogDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new LogDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE monitor_log (_id INTEGER PRIMARY KEY AUTOINCREMENT, aid TEXT, "
                + "type TEXT, type2 TEXT, time INTEGER, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    /** Writes the logs of one app in one transaction. */
    public synchronized void insertLogs(String appId, List<LocalLog> logs) {
        this.db.beginTransaction();
        try {
            for (LocalLog log : logs) {
                ContentValues values = new ContentValues();
                values.put("aid", appId);
                values.put("type", log.type);
                values.put("type2", log.subType);
                values.put("time", log.createTime);
                values.put("data", log.data);
                this.db.insert("monitor_log", null, values);
            }
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    public synchronized long getLogCount(String appId) {
        return DatabaseUtils.queryNumEntries(this.db, "monitor_log", "aid= ?", new String[]{appId});
    }

    /** Deletes the app's rows up to and including maxId; returns how many went. */
    public synchronized int deleteLogs(String appId, long maxId) {
        return this.db.delete("monitor_log", "aid= ? AND _id<= ?", new String[]{appId, String.valueOf(maxId)});
    }

    public static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}
