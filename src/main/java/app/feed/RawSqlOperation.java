package app.feed;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * Runs one statement given as raw SQL, with its "?" placeholders bound to whereArgs.
 */
public final class RawSqlOperation implements SqlOperation {
    public final String label;
    public final String sql;
    public final List<Object> whereArgs;

    public RawSqlOperation(String label, String sql, List<Object> whereArgs) {
        this.label = label;
        this.sql = sql;
        this.whereArgs = whereArgs;
    }

    @Override
    public final OperationResult execute(SQLiteDatabase db) {
        try {
            if (this.whereArgs != null) {
                db.execSQL(this.sql, this.whereArgs.toArray());
            } else {
                db.execSQL(this.sql);
            }
            return new SuccessResult();
        } catch (Exception e) {
            return DbErrorFactory.executionFailure(this.label, e);
        }
    }
}
