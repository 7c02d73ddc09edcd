/*
 * Inserts each row of values into one table, pairing them with a shared column list, under a
 * single conflict algorithm.
 */
package app.feed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public final class InsertOperation implements SqlOperation {
    public final Integer conflictAlgorithm;
    public final List<String> columns;
    public final String label;
    public final String nullColumnHack;
    public final List<List<Object>> rows;
    public final String table;

    public InsertOperation(String label2, String table2, List<String> columns2, List<? extends List<? extends Object>> rows2, Integer conflictAlgorithm2, String nullColumnHack2) {
        this.label = label2;
        this.table = table2;
        this.columns = columns2;
        this.rows = (List<List<Object>>) (List) rows2;
        this.conflictAlgorithm = conflictAlgorithm2;
        this.nullColumnHack = nullColumnHack2;
    }

    @Override
    public final OperationResult execute(SQLiteDatabase sQLiteDatabase) {
        try {
            String hackColumn = this.nullColumnHack;
            // A null nullColumnHack becomes the empty string before it is passed to every insert.
            if (hackColumn == null) {
                hackColumn = "";
            }
            Integer algorithm = this.conflictAlgorithm;
            // With no conflict algorithm the default is 5, SQLiteDatabase.CONFLICT_REPLACE, so a
            // row that clashes with an existing key replaces it.
            int algorithmInt = algorithm != null ? algorithm.intValue() : 5;
            // Rows go in one by one in list order; this method opens no transaction, so if row 3
            // of 5 throws it does not undo rows 1 and 2, and the failure is returned under the
            // label.
            for (List<Object> rowValues : this.rows) {
                ContentValues contentValues = ContentValuesBuilder.buildContentValues(this.columns, rowValues);
                sQLiteDatabase.insertWithOnConflict(this.table, hackColumn, contentValues, algorithmInt);
            }
            return new BaseResult();
        } catch (Exception e) {
            return DbErrorFactory.executionFailure(this.label, e);
        }
    }
}
