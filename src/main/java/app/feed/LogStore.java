package app.feed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stored log records waiting for upload, one row a record: the channel url, the payload, the
 * number of failed sends, the creation time and the time of the last send. Rows are read in id
 * order, so the oldest go first.
 */
public final class LogStore extends SQLiteOpenHelper {
    private static final String TABLE = "log_queue";
    private static volatile LogStore instance;

    private LogStore(Context context) {
        super(context, "log_store.db", null, 1);
    }

    public static LogStore getInstance(Context context) {
        if (instance == null) {
            synchronized (LogStore.class) {
                if (instance == null) {
                    instance = new LogStore(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT, payload BLOB,"
                + " retry_count INTEGER DEFAULT 0, create_time INTEGER, send_time INTEGER)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores one record; returns its row id, or -1 when the insert failed. */
    public final synchronized long insert(String url, byte[] payload) {
        long now = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("payload", payload);
        values.put("retry_count", 0);
        values.put("create_time", now);
        values.put("send_time", now);
        return getWritableDatabase().insert(TABLE, null, values);
    }

    /** Makes room when the database is full: the older half of the rows is dropped. */
    public final synchronized void trim() {
        SQLiteDatabase db = getWritableDatabase();
        long rows = count();
        if (rows <= 0) {
            return;
        }
        db.execSQL("DELETE FROM " + TABLE + " WHERE _id IN (SELECT _id FROM " + TABLE + " ORDER BY _id LIMIT ?)",
                new Object[]{Math.max(1L, rows / 2)});
    }

    /**
     * Drops the rows older than maxAgeMillis and, when maxRetry is not negative, those that failed
     * more than maxRetry times. A null url covers every channel.
     */
    public final synchronized void cleanup(String url, int maxRetry, long maxAgeMillis) {
        String oldBefore = String.valueOf(System.currentTimeMillis() - maxAgeMillis);
        String where = maxRetry >= 0 ? "(create_time < ? OR retry_count > ?)" : "create_time < ?";
        String[] args = maxRetry >= 0 ? new String[]{oldBefore, String.valueOf(maxRetry)} : new String[]{oldBefore};
        if (url != null) {
            where = "url = ? AND " + where;
            String[] withUrl = new String[args.length + 1];
            withUrl[0] = url;
            System.arraycopy(args, 0, withUrl, 1, args.length);
            args = withUrl;
        }
        getWritableDatabase().delete(TABLE, where, args);
    }

    /** The first row after afterRowId, or null when there is none; createTime is its last send time. */
    public final synchronized LogUploadRequest fetch(long afterRowId) {
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"_id", "url", "payload", "retry_count", "send_time"},
                "_id > ?", new String[]{String.valueOf(afterRowId)}, null, null, "_id ASC", "1");
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            LogUploadRequest req = new LogUploadRequest(cursor.getString(1), cursor.getBlob(2));
            req.rowId = cursor.getLong(0);
            req.retryCount = cursor.getInt(3);
            req.createTime = cursor.getLong(4);
            return req;
        } finally {
            cursor.close();
        }
    }

    public final synchronized long count() {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE, null);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
        }
    }

    /**
     * Records the outcome of a send. A sent row is removed. A failed one counts the failure and
     * is kept for a later retry (returns true) unless it is older than maxAgeMillis or has now
     * failed more than maxRetry times, in which case it is removed too (returns false).
     */
    public final synchronized boolean updateStatus(long rowId, boolean sent, long maxAgeMillis, int maxRetry) {
        SQLiteDatabase db = getWritableDatabase();
        String[] idArg = {String.valueOf(rowId)};
        if (sent) {
            db.delete(TABLE, "_id = ?", idArg);
            return false;
        }
        Cursor cursor = db.query(TABLE, new String[]{"retry_count", "create_time"}, "_id = ?", idArg, null, null, null);
        int retries;
        long createTime;
        try {
            if (!cursor.moveToFirst()) {
                return false;
            }
            retries = cursor.getInt(0) + 1;
            createTime = cursor.getLong(1);
        } finally {
            cursor.close();
        }
        long now = System.currentTimeMillis();
        if (retries > maxRetry || now - createTime > maxAgeMillis) {
            db.delete(TABLE, "_id = ?", idArg);
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("retry_count", retries);
        values.put("send_time", now);
        db.update(TABLE, values, "_id = ?", idArg);
        return true;
    }
}
