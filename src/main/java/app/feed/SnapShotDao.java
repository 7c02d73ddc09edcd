/*
 * Saves and loads MafSnapshot rows in the snap_shot table: uid, update time, impression count,
 * friend count and rec type. saveSnapShots upserts each snapshot with replace-on-conflict.
 * querySnapShots reads all rows back into snapshots, with the same null and error handling as the
 * other DAOs here.
 */
package app.feed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class SnapShotDao {
    public static final String[] columns = {"uid", "update_time", "impr_times", "friend_count", "rec_type"};

    public static void saveSnapShots(SQLiteDatabase database, List<MafSnapshot> list) {
        for (MafSnapshot mafSnapshot : list) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("uid", mafSnapshot.uid);
            // timestamp is stored as a long in update_time and read back with getLong, so its full
            // range survives the round trip.
            contentValues.put("update_time", Long.valueOf(mafSnapshot.timestamp));
            contentValues.put("impr_times", Integer.valueOf(mafSnapshot.impressions));
            contentValues.put("friend_count", Integer.valueOf(mafSnapshot.friendCount));
            contentValues.put("rec_type", mafSnapshot.recType);
            // Conflict code 5 is CONFLICT_REPLACE, so saving a snapshot that clashes with a stored
            // key overwrites it.
            database.insertWithOnConflict("snap_shot", "", contentValues, 5);
        }
    }

    public static List<MafSnapshot> querySnapShots(SQLiteDatabase database) {
        Cursor cursor = null;
        ArrayList<MafSnapshot> arrayList;
        try {
            // Returns an empty list for a null or empty cursor and null after an Exception. Any
            // other Throwable is rethrown after the cursor is closed.
            cursor = database.query("snap_shot", columns, "", new String[0], null, null, null);
            arrayList = new ArrayList<>();
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    arrayList.add(new MafSnapshot(cursor.getString(cursor.getColumnIndex("uid")), cursor.getLong(cursor.getColumnIndex("update_time")), cursor.getInt(cursor.getColumnIndex("impr_times")), cursor.getInt(cursor.getColumnIndex("friend_count")), cursor.getString(cursor.getColumnIndex("rec_type"))));
                } while (cursor.moveToNext());
            }
            if (cursor == null) {
                return arrayList;
            }
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        } catch (Throwable e) {
            if (cursor != null) {
                cursor.close();
            }
            throw e;
        }
        cursor.close();
        return arrayList;
    }
}
