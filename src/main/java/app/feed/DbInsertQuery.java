/*
 * Writes one key/data row into the named table when invoked with an SQLiteDatabase. It returns a
 * DbResult wrapping whether the write succeeded, with ready set to false.
 */
package app.feed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function1;

public final class DbInsertQuery extends LambdaBase implements Function1 {
    public String key;
    public String data;
    public String tableName;

    public DbInsertQuery(String key, String data, String tableName) {
        super(1);
        this.key = key;
        this.data = data;
        this.tableName = tableName;
    }

    @Override
    public final Object invoke(Object dbObj) {
        SQLiteDatabase db = (SQLiteDatabase)dbObj;
        ContentValues values = new ContentValues();
        values.put("key", this.key);
        String dataValue = this.data;
        // A null data value is stored as an empty string.
        if (dataValue == null) {
            dataValue = "";
        }
        values.put("data", dataValue);
        // 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that clashes on a unique key is replaced;
        // -1 is insertWithOnConflict's failure result.
        boolean success = db.insertWithOnConflict(this.tableName, null, values, 5) != -1L;
        DbResult<Boolean> result = DbResultFactory.ofData(Boolean.valueOf(success));
        result.ready = false;
        return result;
    }
}
