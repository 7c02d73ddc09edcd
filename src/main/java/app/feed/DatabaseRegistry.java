/*
 * Keeps a process-wide concurrent map from database name to holder. A lookup hands out a holder
 * only while its database is open, and removes entries whose database is null or closed.
 */
package app.feed;

import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.ConcurrentHashMap;

public final class DatabaseRegistry {
    public static final ConcurrentHashMap<String, DatabaseHolder> databases = new ConcurrentHashMap<>();

    /**
     * Returns the registered holder if its database is still open; otherwise drops it.
     */
    public static DatabaseHolder getOpenDatabase(String name) {
        DatabaseHolder result;
        ConcurrentHashMap<String, DatabaseHolder> map = databases;
        DatabaseHolder holder = map.get(name);
        if (holder == null) {
            result = null;
        } else {
            SQLiteDatabase database = holder.getDatabase();
            // Once an entry is removed, the same name returns null until a new holder is put in
            // the map.
            if (database == null || !database.isOpen()) {
                map.remove(name);
                result = null;
            } else {
                result = holder;
            }
        }

        return result;
    }
}
