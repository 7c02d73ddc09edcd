/*
 * Looks up the data column for one key in the named table when invoked with an SQLiteDatabase. The
 * value is returned in a DbResult with ready set to false. A null cursor, a missing row and a null
 * value all come back as an empty string.
 */
package app.feed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function1;

public final class DbSelectQuery extends LambdaBase implements Function1 {
    public String tableName;
    public String key;

    public DbSelectQuery(String tableName, String key) {
        super(1);
        this.tableName = tableName;
        this.key = key;
    }

    @Override
    public final Object invoke(Object dbObject) {
        return queryValue((SQLiteDatabase) dbObject);
    }

    private DbResult<String> queryValue(SQLiteDatabase db) {
        String str;
        // The key is bound as a query argument, while the table name is joined into the SQL text;
        // String.valueOf turns a null key into "null".
        Cursor cursor = db.rawQuery("SELECT data FROM " + this.tableName + " WHERE key = ?", new String[]{String.valueOf(this.key)});
        if (cursor != null) {
            Throwable error = null;
            try {
                String data;
                Cursor value = (Cursor)cursor;
                // Only the first matching row is read.
                if (value.moveToNext()) {
                    data = value.getString(value.getColumnIndex("data"));
                } else {
                    data = null;
                }
                str = data;
            } catch(Throwable e) {
                error = e;
                throw e;
            } finally {
                // The cursor is closed whether or not reading failed, with any error passed along.
                StreamCloser.closeFinally(cursor, error);
            }
        } else {
            str = null;
        }
        if (str == null) {
            str = "";
        }

        DbResult<String> data1 = (DbResult<String>)DbResultFactory.ofData(str);
        data1.ready = false;
        return data1;
    }
}
