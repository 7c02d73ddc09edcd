/*
 * Base for an SQLite-backed cache that builds a CacheOpenHelper at construction, opens a writable
 * database lazily and runs caller blocks inside a transaction. Subclasses supply the create,
 * upgrade and downgrade steps that the helper calls while opening. Opening is guarded by a
 * free-space check and a failure counter, and failures in runInTransaction yield null rather than
 * an exception.
 */
package app.feed;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function1;

public abstract class CacheDatabase {
    public final CacheOpenHelper openHelper;

    public volatile SQLiteDatabase database = null;

    /**
     * Counts failed opens; once it exceeds 5, openDatabase returns null without trying again.
     */
    public int failureCount;

    public boolean enabled = true;

    /**
     * The helper is built with this value in the constructor, so later changes to the field do not
     * reach it.
     */
    public int dbVersion = 4;

    public String dbName;


    public abstract void createTables(SQLiteDatabase sQLiteDatabase);

    public abstract void downgradeTables(SQLiteDatabase sQLiteDatabase);

    public abstract void upgradeTables(SQLiteDatabase sQLiteDatabase, int i, int i2);

    public CacheDatabase(String dbName) {
        this.dbName = dbName;
        Application application = PlayerKitAppContext.application;
        this.openHelper = new CacheOpenHelper(this, application, this.dbName, this.dbVersion);
    }

    private synchronized SQLiteDatabase openDatabase() {
        if (this.database != null && this.database.isOpen()) {
            return this.database;
        } else if (this.failureCount > 5) {
            return null;
        } else {
            // While disabled each call only adds a failure, so after six such calls the count
            // check above short-circuits.
            if (this.enabled) {
                // 可用空间不足 20MB 时不再打开数据库
                if (DeviceResourceInfo.getAvailableBytes() < 20971520L) {
                    this.enabled = false;
                    this.failureCount++;
                    return null;
                }
                // 打开（或创建）法可写版本的数据库
                try {
                    // On first open this drives the helper's onCreate, onUpgrade or onDowngrade,
                    // which call this class's abstract table methods.
                    this.database = this.openHelper.getWritableDatabase();
                } catch (Throwable th) {
                    this.failureCount++;
                }
                return this.database;
            } else {
                this.failureCount++;
                return null;
            }
        }
    }

    /**
     * Returns null when no database is available or when the block or the success mark throws;
     * endTransaction then runs without setTransactionSuccessful, so SQLite rolls the block's
     * writes back.
     */
    public final <V> V runInTransaction(Function1<? super SQLiteDatabase, ? extends V> block) {
        V invoke;
        SQLiteDatabase sQLiteDatabase = null;
        try {
            sQLiteDatabase = openDatabase();
            if (sQLiteDatabase == null) {
                return null;
            }
            sQLiteDatabase.beginTransaction();
            invoke = block.invoke(sQLiteDatabase);
            sQLiteDatabase.setTransactionSuccessful();
            return invoke;
        } catch (Throwable exception) {
        } finally {
            if (sQLiteDatabase != null) {
                try {
                    sQLiteDatabase.endTransaction();
                } catch (Throwable throwable) {
                }
            }

        }

        return null;
    }
}
