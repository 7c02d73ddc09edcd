/*
 * Deletes rows matching a where clause with optional bound arguments, returning SuccessResult or a
 * labelled failure.
 */
package app.feed;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public final class DeleteOperation implements SqlOperation {
    public final String label;
    public final String table;
    public final String whereClause;
    public final List<String> whereArgs;

    public DeleteOperation(String label2, String table2, String whereClause2, List<String> whereArgs2) {
        this.label = label2;
        this.table = table2;
        this.whereClause = whereClause2;
        this.whereArgs = whereArgs2;
    }

    @Override
    public final OperationResult execute(SQLiteDatabase sQLiteDatabase) {
        try {
            List<String> argList = this.whereArgs;
            // A null argument list is passed as a null array, for a clause with no placeholders.
            String[] argsArray = argList != null ? (String[]) argList.toArray(new String[0]) : null;
            // The deleted row count returned here is discarded, so callers cannot tell zero
            // deletions from many.
            sQLiteDatabase.delete(this.table, this.whereClause, argsArray);
            return new SuccessResult();
        } catch (Exception e) {
            return DbErrorFactory.executionFailure(this.label, e);
        }
    }
}
