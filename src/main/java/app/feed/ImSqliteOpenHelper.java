/*
 * Base open helper that, from API 28, routes database opens through DbContextWrapper and also sets
 * NO_LOCALIZED_COLLATORS in the open parameters, so the database opens without locale collation.
 */
package app.feed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

public abstract class ImSqliteOpenHelper extends SQLiteOpenHelper {
    public ImSqliteOpenHelper(Context context, String name, int version) {
        super((Build.VERSION.SDK_INT >= 28) ? (Context) new DbContextWrapper(context) : context, name, null, version);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            SQLiteDatabase.OpenParams openParams = new SQLiteDatabase.OpenParams.Builder().addOpenFlags(SQLiteDatabase.NO_LOCALIZED_COLLATORS).build();
            setOpenParams(openParams);
        }
    }
}
