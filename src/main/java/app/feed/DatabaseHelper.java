package app.feed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.Map;

/**
 * Opens one page database, creating or upgrading it with the config's SQL. A failed create or
 * upgrade is thrown as a DatabaseOperationException wrapped in a RuntimeException.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public final DatabaseConfig config;
    public final String name;
    /** The handle open() gave; it stays null until then, and a closed handle is not reopened. */
    public SQLiteDatabase database;

    public DatabaseHelper(DatabaseConfig config, String name, int version) {
        super(AppEnvironmentHolder.application, name, null, version);
        this.config = config;
        this.name = name;
    }

    public final SQLiteDatabase getDatabase() {
        return this.database;
    }

    public final SQLiteDatabase open() {
        this.database = getWritableDatabase();
        return this.database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            execAll(db, this.config != null ? this.config.createSql : null);
        } catch (Exception e) {
            throw new RuntimeException(DbErrorFactory.createFailure(this.name, e.getMessage()));
        }
    }

    /** Runs the upgrade SQL of every version after oldVersion up to newVersion, in order. */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Map<Integer, String> upgrades = this.config != null ? this.config.upgradeSql : null;
        if (upgrades == null) {
            return;
        }
        try {
            for (int version = oldVersion + 1; version <= newVersion; version++) {
                execAll(db, upgrades.get(version));
            }
        } catch (Exception e) {
            throw new RuntimeException(DbErrorFactory.upgradeFailure(this.name, e.getMessage()));
        }
    }

    /** execSQL runs one statement, so the text is split at each ';'. */
    private static void execAll(SQLiteDatabase db, String sql) {
        if (TextUtils.isEmpty(sql)) {
            return;
        }
        for (String statement : sql.split(";")) {
            if (!statement.trim().isEmpty()) {
                db.execSQL(statement);
            }
        }
    }
}
