package app.feed;

import android.database.sqlite.SQLiteDatabase;

/**
 * A database action that reads. A query writes its work either as execute or as query; each
 * calls the other, so a query must override one of them.
 */
public interface SqlQuery extends DatabaseAction {
    @Override
    default OperationResult execute(SQLiteDatabase db) {
        return query(db);
    }

    default OperationResult query(SQLiteDatabase db) {
        return execute(db);
    }
}
