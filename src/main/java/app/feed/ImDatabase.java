/*
 * Wraps one SQLite database behind a lazily opened, synchronized connection and runs caller
 * functions inside transactions. query, transaction and execute all go through openDatabase. It
 * reuses an open connection, gives up after repeated failures and, the first time it has to open,
 * asks the handler to post a delayed message. Subclasses supply the schema callbacks. checkMemory
 * records free space in ImChainDatabase.lastMigration, which DbActionReporter later sends as
 * available_space.
 */
package app.feed;

import tasks.MiscLogCallable;
import Y.ACallableS2S0200000_1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ImDatabase {
    public final LazyFactoryValue handler;
    public final DbOpenHelper openHelper;
    public final String name;

    public volatile SQLiteDatabase database;
    public int version;
    /**
     * Counts failed opens; once it passes 5, that is after the sixth failure, openDatabase returns
     * null without trying again.
     */
    public int openFailures;
    public Context context;
    public boolean lowMemoryReported;
    public boolean retryScheduled;

    /**
     * Returns the function's value after committing, or null when the database cannot be opened or
     * the function throws. On a throw the transaction ends without being marked successful, so its
     * writes roll back. Callers cannot tell a null returned by the function from a failure.
     */
    public final synchronized <V> V query(Function1<? super SQLiteDatabase, ? extends V> query) {
        SQLiteDatabase db = openDatabase();
        if (db == null) {
            return null;
        }

        db.beginTransaction();
        try {
            V result = query.invoke(db);
            db.setTransactionSuccessful();
            return result;
        } catch (Exception e) {
            // A toast with the error message appears only when LocalTestFeatureFlags.isRealApi()
            // is true; otherwise the exception is swallowed.
            if (LocalTestFeatureFlags.isRealApi()) {
                String message = "imdb error:" + e.getMessage();
                android.widget.Toast.makeText(AppEnvironmentHolder.application, message, android.widget.Toast.LENGTH_SHORT).show();
            }
            return null;
        } finally {
            // endTransaction commits or rolls back, and any error from it is ignored so it cannot
            // replace the result.
            try {
                db.endTransaction();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Works like query but returns nothing: an Exception rolls back and returns quietly, while an
     * Error is rethrown after the transaction is ended.
     */
    public final synchronized void transaction(Function1<? super SQLiteDatabase, Unit> transaction) {
        SQLiteDatabase    openDatabase;
        if ((openDatabase = openDatabase()) == null) {
            return;
        }
        openDatabase.beginTransaction();
        try {
            SQLiteDatabase db = openDatabase;
            transaction.invoke(db);
            openDatabase.setTransactionSuccessful();
        } catch (Exception e1) {
            try {
                openDatabase.endTransaction();
            } catch (Exception e) {
            }
            return;
        } catch (Throwable e) {
            try {
                openDatabase.endTransaction();
            } catch (Exception e1) {

            }
            throw e;
        }
        try {
            openDatabase.endTransaction();
        } catch (Exception e) {
        }
    }

    /**
     * Runs a write in one transaction, like query, and drops its result.
     */
    public final void execute(Function1<? super SQLiteDatabase, ?> action) {
        query(action);
    }

    private synchronized SQLiteDatabase openDatabase() {
        SQLiteDatabase db = this.database;
        // A cached connection that is still open is reused without touching the failure counter.
        if (db != null && db.isOpen()) {
            return this.database;
        }
        if (openFailures > 5) {
            return null;
        }
        try {
            try {
                // On failure, database keeps its previous value, which may be null or a closed
                // connection. The error is handed, with this database, to a task given to
                // ExecutorProvider's executor.
                this.database = openHelper.getWritableDatabase();
            } catch (Exception e) {
                openFailures++;

                TaskExecutor.call(new ACallableS2S0200000_1(this, e, 32), ExecutorProvider.getExecutor(), null);
            }
        } finally {
            // Runs whether or not the open succeeded, but the flag lets only the first attempt
            // post message 1, which DbTaskHandler acts on 60 seconds later.
            if (!retryScheduled) {
                retryScheduled = true;
                getHandler().sendEmptyMessageDelayed(1, 60000L);
            }
        }

        return this.database;
    }

    public final void checkMemory() {
        // memory is in bytes and 20971520 is 20 MiB; for example 52428800 bytes is stored as "50".
        // A low value is reported only once per instance, and -1 is never reported.
        long memory = MemoryUtil.getAvailableBytes();
        ImChainDatabase.lastMigration = String.valueOf(memory / 1024 / 1024);
        if (memory == -1L || memory >= 20971520L || lowMemoryReported == true) {
            return;
        } else {
            lowMemoryReported = true;
            TaskExecutor.call(new MiscLogCallable(memory, 0), AppLogEventTracker.getExecutor(), null);
        }
    }

    public abstract void onOpen();

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public abstract void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public final DbTaskHandler getHandler() {
        return (DbTaskHandler) handler.getValue();
    }

    public abstract void onCreate(SQLiteDatabase db);

    /**
     * The open helper is built here with version 3, but the handler is created only when
     * getHandler first asks for it.
     */
    public ImDatabase(Context context, String name) {
        this.context = context;
        this.version = 3;
        this.name = name;

        Context ctx = this.context;
        int     dbVersion = this.version;
        this.openHelper = new DbOpenHelper(this, ctx, name, dbVersion);
        this.handler = LazyFactory.lazy(new LazyInitializer(this, 403));
    }
}
