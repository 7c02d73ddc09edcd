package app.feed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzfv;
import com.google.android.gms.measurement.internal.zzo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps measurement parcels on disk while the service is not reachable: each row is a record type
 * (0 event, 1 user attribute, 2 conditional property) and the parcel's bytes. Reading hands out
 * the oldest 100 records and deletes them.
 */
public final class LocalDatabase extends BaseManager {
    private static final int TYPE_EVENT = 0;
    private static final int TYPE_USER_ATTRIBUTE = 1;
    private static final int TYPE_CONDITIONAL_PROPERTY = 2;

    private final SQLiteOpenHelper helper;

    public LocalDatabase(MeasurementManager manager) {
        super(manager);
        helper = new SQLiteOpenHelper(manager.getContext(), "google_app_measurement_local.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS messages (type INTEGER NOT NULL, entry BLOB NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    @Override
    public boolean shouldSkipInit() {
        return false;
    }

    /** Stores one record; false when the write failed. */
    public boolean writeEntry(int type, byte[] entry) {
        checkMainThread();
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("entry", entry);
        try {
            return helper.getWritableDatabase().insert("messages", null, values) != -1L;
        } catch (SQLiteException e) {
            getLogger().errorLogger.log("Error writing entry to local database", e);
            return false;
        }
    }

    /** The oldest records, at most 100, removed from the store; null when reading failed. */
    public List<AbstractSafeParcelable> readQueuedParcels() {
        checkMainThread();
        ensureInitialized();
        List<AbstractSafeParcelable> parcels = new ArrayList<>();
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
                long lastRowId = -1L;
                try (Cursor cursor = db.query("messages", new String[]{"rowid", "type", "entry"}, null, null, null, null, "rowid asc", "100")) {
                    while (cursor.moveToNext()) {
                        lastRowId = cursor.getLong(0);
                        int type = cursor.getInt(1);
                        byte[] entry = cursor.getBlob(2);
                        AbstractSafeParcelable parcel;
                        if (type == TYPE_EVENT) {
                            parcel = unmarshall(entry, zzag.CREATOR);
                        } else if (type == TYPE_USER_ATTRIBUTE) {
                            parcel = unmarshall(entry, zzfv.CREATOR);
                        } else if (type == TYPE_CONDITIONAL_PROPERTY) {
                            parcel = unmarshall(entry, zzo.CREATOR);
                        } else {
                            getLogger().errorLogger.log("Unknown record type in local database");
                            continue;
                        }
                        if (parcel != null) {
                            parcels.add(parcel);
                        }
                    }
                }
                if (lastRowId != -1L) {
                    db.delete("messages", "rowid <= ?", new String[]{String.valueOf(lastRowId)});
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (SQLiteException e) {
            getLogger().errorLogger.log("Error reading entries from local database", e);
            return null;
        }
        return parcels;
    }

    /** A record that cannot be read back is logged and skipped. */
    private <T extends AbstractSafeParcelable> T unmarshall(byte[] entry, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(entry, 0, entry.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } catch (RuntimeException e) {
            getLogger().errorLogger.log("Failed to load record from local database");
            return null;
        } finally {
            parcel.recycle();
        }
    }
}
