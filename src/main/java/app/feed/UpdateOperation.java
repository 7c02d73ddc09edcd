/*
 * Updates rows matching a where clause with one set of column values, built from parallel column
 * and value lists, and returns SuccessResult or a labelled failure.
 */
package app.feed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public final class UpdateOperation implements SqlOperation {
    public final Integer conflictAlgorithm;
    public final List<String> columns;
    public final String label;
    public final String table;
    public final List<Object> values;
    public final String whereClause;
    public final List<String> whereArgs;

    public UpdateOperation(String label2, String table2, List<String> columns2, List<? extends Object> values2, String whereClause2, List<String> whereArgs2, Integer conflictAlgorithm2) {
        this.label = label2;
        this.table = table2;
        this.columns = columns2;
        this.values = (List<Object>) values2;
        this.whereClause = whereClause2;
        this.whereArgs = whereArgs2;
        this.conflictAlgorithm = conflictAlgorithm2;
    }

    @Override
    public final OperationResult execute(SQLiteDatabase sQLiteDatabase) {
        try {
            // If building the values from the two lists throws, the whole update ends in the
            // labelled failure result before the database is touched.
            ContentValues contentValues = ContentValuesBuilder.buildContentValues(this.columns, this.values);
            Integer algorithm = this.conflictAlgorithm;
            // With no conflict algorithm the default is 0, SQLiteDatabase.CONFLICT_NONE, unlike
            // the insert operation's default of 5.
            int algorithmInt = algorithm != null ? algorithm.intValue() : 0;
            List<String> argList = this.whereArgs;
            // Null where arguments become a null array, binding nothing.
            String[] strArr = argList != null ? (String[]) argList.toArray(new String[0]) : null;
            // The count of updated rows is discarded, so matching no row still returns
            // SuccessResult.
            sQLiteDatabase.updateWithOnConflict(this.table, contentValues, this.whereClause, strArr, algorithmInt);
            return new SuccessResult();
        } catch (Exception e) {
            return DbErrorFactory.executionFailure(this.label, e);
        }
    }
}
