/*
 * Opens the offline SQLite database on demand and runs work inside transactions on it. A subclass
 * supplies the create, upgrade and downgrade hooks that OfflineDbHelper calls. Opening stops after
 * repeated failures or once free space runs low, and each failure ends in a null result rather
 * than an exception.
 */
package app.feed;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function1;

public abstract class OfflineDatabase {

    public final OfflineDbHelper helper;
    public int openFailures;
    public boolean openAllowed;
    public String dbName;
    public volatile SQLiteDatabase database;
    public int version = OfflineConstants.defaultDbVersion;

    public OfflineDatabase(String name) {
        this.dbName = name;
        Application application = PlayerKitAppContext.application;
        OfflineDbHelper offlineModeOpenHelper = new OfflineDbHelper(this, application, this.dbName, this.version);
        this.helper = offlineModeOpenHelper;
        this.openAllowed = true;
    }

    /**
     * Synchronized so two threads cannot open the database at once. An open connection is reused.
     * Otherwise the failure counter must still be at most 5, so after six failures every call
     * returns null.
     */
    private synchronized SQLiteDatabase openDatabase() {
        SQLiteDatabase database;
        database = this.database;
        if (database == null || !database.isOpen()) {
            if (this.openFailures > OfflineConstants.maxOpenFailures) {
                return null;
            }
            if (this.openAllowed) {
                boolean lowSpace = false;
                // Below 20 MB free, opening is disabled. Only the constructor sets openAllowed to
                // true, so later calls land in the else branch and each counts one more failure.
                if (MemoryUtil.getAvailableBytes() < OfflineConstants.blockMax) {
                    lowSpace = true;
                }
                if (lowSpace) {
                    this.openAllowed = false;
                    this.openFailures++;
                    return null;
                } else {
                    try {
                        this.database = this.helper.getWritableDatabase();
                    } catch (Throwable ignore) {
                        this.openFailures++;
                    }
                }
            } else  {
                this.openFailures++;
                return null;
            }
        }
        return this.database;
    }



    /**
     * Returns the block's value, or null when the database can't be opened, the block throws or
     * the commit fails; a null result doesn't tell these cases apart.
     */
    public final <V> V runInTransaction(Function1<? super SQLiteDatabase, ? extends V> block) {
        SQLiteDatabase database = null;
        try {
            database = openDatabase();
            if (database == null) {
                return null;
            }
            database.beginTransaction();
            Object result = block.invoke(database);
            // Marking success before endTransaction makes it commit; the catch below ends without
            // the mark, which rolls back.
            database.setTransactionSuccessful();
            try {
                database.endTransaction();
            } catch (Throwable ignore) {
                return null;
            }

            return (V) result;
        } catch (Throwable ignore) {
            if (database != null) {
                try {
                    database.endTransaction();
                } catch (Throwable ignore1) {
                    // ignore
                }
            }
        }
        return null;
    }


    public abstract void createTables(SQLiteDatabase database);
    public abstract void downgradeTables(SQLiteDatabase database);

    public abstract void upgradeTables(SQLiteDatabase database, int oldVersion, int newVersion);
}
