/*
 * Runs a list of database actions in order against one SQLiteDatabase and reports one result for
 * the whole list.
 */
package app.feed;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public final class BatchOperation implements SqlOperation {
    public final String label;
    public final List<DatabaseAction> operations;

    public BatchOperation(String label2, List<? extends DatabaseAction> operations2) {
        this.label = label2;
        this.operations = (List<DatabaseAction>) operations2;
    }

    @Override
    public final OperationResult execute(SQLiteDatabase sQLiteDatabase) {
        // The first failing action stops the loop; earlier actions are not undone here, and the
        // failure is reported under this batch's label.
        try {
            for (DatabaseAction operation : this.operations) {
                operation.execute(sQLiteDatabase);
            }
            return new BaseResult();
        } catch (Exception e) {
            return DbErrorFactory.executionFailure(this.label, e);
        }
    }
}
