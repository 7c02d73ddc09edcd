package app.feed;

import android.database.sqlite.SQLiteDatabase;

/**
 * A single database step that runs against an open SQLiteDatabase and reports an OperationResult.
 */
public interface DatabaseAction {
    OperationResult execute(SQLiteDatabase db);
}
