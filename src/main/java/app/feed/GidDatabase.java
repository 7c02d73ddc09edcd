package app.feed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.jvm.functions.Function1;

/**
 * A local SQLite database of the app. Reads go through query, on the readable database; writes
 * go through execute, on the writable one. Both hand the database to the given action and return
 * what it returns.
 */
public abstract class GidDatabase extends SQLiteOpenHelper {
    public GidDatabase(String name, int version) {
        super(AppEnvironmentHolder.application, name, null, version);
    }

    public final Object query(Function1<Object, ?> action) {
        return action.invoke(getReadableDatabase());
    }

    public final Object execute(Function1<Object, ?> action) {
        SQLiteDatabase db = getWritableDatabase();
        return action.invoke(db);
    }
}
