/*
 * Keeps one connection to the traffic.db SQLite database, with openDatabase and closeDatabase
 * synchronized. deleteTraffic clears the row with id 1 when a connection is set, and scheduleClean
 * runs a cleanup callable that holds this object in the background.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import android.database.sqlite.SQLiteDatabase;

public final class TrafficDatabase {
    public SQLiteDatabase database;

    public final synchronized void openDatabase() {
        System.currentTimeMillis();
        // Opens a connection only when none exists or the current one was closed; an open
        // connection is reused.
        if (this.database == null || !this.database.isOpen()) {
            System.currentTimeMillis();
            TrafficDbHelper trafficDbHelper = (TrafficDbHelper) LazyFactory.createWithMode(LazyMode.SYNCHRONIZED, new ContextStringFactory(AppEnvironmentHolder.application, "traffic.db")).getValue();
            System.currentTimeMillis();
            Thread.currentThread().getName();
            this.database = trafficDbHelper.getWritableDatabase();
        }
        System.currentTimeMillis();
        Thread.currentThread().getName();
        if (this.database != null) {
            this.database.isOpen();
        }
    }

    public final void deleteTraffic() {
        // Does nothing before openDatabase or after closeDatabase.
        if (this.database != null) {
            this.database.delete("traffic", "id=?", new String[]{"1"});
        }
    }

    public final void scheduleClean() {
        TaskExecutor.submitInBackground(new ACallableS4S0100000_1(this, 140));
    }

    public final synchronized void closeDatabase() {
        if (this.database != null) {
            this.database.close();
        }
        // Nulling the field lets the next openDatabase create a fresh connection.
        this.database = null;
        Thread.currentThread().getName();
    }
}
