/*
 * Opens the SQLite database that stores drafts and, when the file is first created, creates the
 * draft table keyed by creation_id. Callers get the shared helper through getInstance, which needs
 * CreativeServicesHolder.appContext set first.
 */
package app.feed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database helper for draft persistence.
 * Uses creative_tool.db as the on-disk database file.
 * Table: draft
 *
 * Lazily created double-checked singleton.
 */
public class DraftDatabaseHelper extends SQLiteOpenHelper {
    public static volatile DraftDatabaseHelper instance;

    /**
     * The volatile field and the second null check inside the lock make concurrent first callers
     * build a single helper, while later calls return it without locking.
     */
    public static DraftDatabaseHelper getInstance() {
        if (instance == null) {
            synchronized (DraftDatabaseHelper.class) {
                if (instance == null) {
                    // CreativeServicesHolder.appContext must be set before the first getInstance call.
                    instance = new DraftDatabaseHelper();
                }
            }
        }
        return instance;
    }

    public DraftDatabaseHelper() {
        // Opens at schema version 1 with no cursor factory and no error handler, so onUpgrade has
        // nothing to migrate at this version.
        super(CreativeServicesHolder.appContext.getApplicationContext(), "creative_tool.db", null, 1, null);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `draft` (\n" +
               "\t`creation_id`\tTEXT NOT NULL PRIMARY KEY UNIQUE,\n" +
               "\t`draft_context`\tTEXT NOT NULL,\n" +
               "\t`user_id`\tTEXT,\n" +
               "\t`time`\tLONG NOT NULL,\n" +
               "\t`music_id`\tTEXT\n" +
               ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int prevVersion, int newVersion) {
        // No migration
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int prevVersion, int newVersion) {
        try {
            super.onDowngrade(db, prevVersion, newVersion);
        } catch (Exception e) {
            // SQLiteOpenHelper's default onDowngrade throws, so opening a file stored with a
            // higher version ends the process here instead of passing the exception on.
            System.exit(0);
        }
    }
}
