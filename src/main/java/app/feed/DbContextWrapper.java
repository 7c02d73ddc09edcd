/*
 * Wraps a context so every database it opens gets MODE_NO_LOCALIZED_COLLATORS added to its mode,
 * which opens it without localized collator support. ImSqliteOpenHelper uses it on API 28 and
 * above.
 */
package app.feed;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

public final class DbContextWrapper extends ContextWrapper {
    public DbContextWrapper(Context ic) {
        super(ic);
    }
    @Override
    public final SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        mode |= Context.MODE_NO_LOCALIZED_COLLATORS;
        SQLiteDatabase db = super.openOrCreateDatabase(name, mode, factory, errorHandler);
        return db;
    }
}
