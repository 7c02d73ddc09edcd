/*
 * Stores and loads MafUserEntity rows in the maf_user table. saveUsers writes one row per entity
 * with replace-on-conflict. queryUsers reads the rows that match a caller-supplied selection back
 * into entities, passing the nine values in constructor order.
 */
package app.feed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class MafUserDao {
    public static final String[] columns = {"uid", "sec_uid", "nickname", "username", "avatar_300x300", "avatar_thumb", "follow_status", "follower_status", "request_id" };

    public static ArrayList<MafUserEntity> queryUsers(SQLiteDatabase database, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        ArrayList<MafUserEntity> arrayList;
        try {
            // selection and selectionArgs go to SQLiteDatabase.query unchanged. The result is an
            // empty list for a null or empty cursor, and null after any Exception.
            cursor = database.query("maf_user", columns, selection, selectionArgs, null, null, null);
            arrayList = new ArrayList<>();
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Values are read by column name, so the order of the columns array does not
                    // matter here, but each name must match the table.
                    arrayList.add(new MafUserEntity(cursor.getString(cursor.getColumnIndex("uid")), cursor.getString(cursor.getColumnIndex("sec_uid")), cursor.getString(cursor.getColumnIndex("nickname")), cursor.getString(cursor.getColumnIndex("username")), cursor.getString(cursor.getColumnIndex("avatar_300x300")), cursor.getString(cursor.getColumnIndex("avatar_thumb")), cursor.getInt(cursor.getColumnIndex("follow_status")), cursor.getInt(cursor.getColumnIndex("follower_status")), cursor.getString(cursor.getColumnIndex("request_id"))));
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
        // Closes the cursor on the normal path; the catch blocks close it on failure.
        cursor.close();
        return arrayList;
    }

    public static void saveUsers(SQLiteDatabase database, List<MafUserEntity> list) {
        for (MafUserEntity mafUserEntity : list) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("uid", mafUserEntity.uid);
            contentValues.put("sec_uid", mafUserEntity.secUid);
            contentValues.put("nickname", mafUserEntity.nickname);
            contentValues.put("username", mafUserEntity.username);
            contentValues.put("avatar_300x300", mafUserEntity.avatar300);
            contentValues.put("avatar_thumb", mafUserEntity.avatarThumb);
            contentValues.put("follow_status", Integer.valueOf(mafUserEntity.followStatus));
            contentValues.put("follower_status", Integer.valueOf(mafUserEntity.followerStatus));
            contentValues.put("request_id", mafUserEntity.requestId);
            // Conflict code 5 is CONFLICT_REPLACE, so saving a user whose key already exists
            // overwrites that row.
            database.insertWithOnConflict("maf_user", "", contentValues, 5);
        }
    }
}
