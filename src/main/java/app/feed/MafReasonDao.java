/*
 * Reads and writes recommendation reason rows in the maf_reason table, together with their mutual
 * users in maf_mutual_user. queryReasons fills each MafReasonEntity from one row, then loads that
 * uid's mutual users through MutualUserDao with a second query per row. saveReasons upserts each
 * reason and then rewrites its mutual user rows, so both tables stay keyed by the same uid.
 */
package app.feed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class MafReasonDao {
    /**
     * queryReasons also reads each of these names back through getColumnIndex, and saveReasons
     * writes them as keys, so renaming a column means changing all three places.
     */
    public static final String[] COLUMNS = {"uid", "rec_type", "relation_type", "recommend_reason", "mutual_type", "mutual_total", "external_reason", "hashed_phone_number", "external_username" };

    public static List<MafReasonEntity> queryReasons(SQLiteDatabase database, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        ArrayList<MafReasonEntity> arrayList;
        try {
            // Returns an empty list when the cursor is null or has no rows, and null when any
            // Exception is thrown. Other Throwables are rethrown after the cursor is closed.
            cursor = database.query("maf_reason", COLUMNS, selection, selectionArgs, null, null, null);
            arrayList = new ArrayList<>();
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String uid = cursor.getString(cursor.getColumnIndex("uid"));
                    String recType = cursor.getString(cursor.getColumnIndex("rec_type"));
                    String relationType = cursor.getString(cursor.getColumnIndex("relation_type"));
                    String recommendReason = cursor.getString(cursor.getColumnIndex("recommend_reason"));
                    int mutualType = cursor.getInt(cursor.getColumnIndex("mutual_type"));
                    int mutualTotal = cursor.getInt(cursor.getColumnIndex("mutual_total"));
                    String externalReason = cursor.getString(cursor.getColumnIndex("external_reason"));
                    String hashedPhoneNumber = cursor.getString(cursor.getColumnIndex("hashed_phone_number"));
                    String externalUsername = cursor.getString(cursor.getColumnIndex("external_username"));
                    // Runs one extra query on the same database per reason row, binding the row's
                    // uid to rec_user_id. Ten reason rows therefore cost eleven queries in all.
                    arrayList.add(new MafReasonEntity(uid, recType, relationType, recommendReason, mutualType, mutualTotal, MutualUserDao.queryMutualUsers(database, "rec_user_id = ?", new String[]{uid}), externalReason, hashedPhoneNumber, externalUsername));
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
        // Reached only with a non-null cursor, which is closed here on the normal path.
        cursor.close();
        return arrayList;
    }

    public static void saveReasons(SQLiteDatabase database, List<MafReasonEntity> list) {
        for (MafReasonEntity mafReasonEntity : list) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("uid", mafReasonEntity.uid);
            contentValues.put("rec_type", mafReasonEntity.recType);
            contentValues.put("relation_type", mafReasonEntity.relationType);
            contentValues.put("recommend_reason", mafReasonEntity.recommendReason);
            contentValues.put("mutual_type", Integer.valueOf(mafReasonEntity.mutualType));
            contentValues.put("mutual_total", Integer.valueOf(mafReasonEntity.mutualTotal));
            contentValues.put("external_reason", mafReasonEntity.externalReason);
            contentValues.put("hashed_phone_number", mafReasonEntity.hashedPhoneNumber);
            contentValues.put("external_username", mafReasonEntity.externalUsername);
            // Conflict code 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that clashes with an
            // existing key replaces it instead of failing.
            database.insertWithOnConflict("maf_reason", "", contentValues, 5);
            // Replace the stored mutual users of this recommendation
            database.delete("maf_mutual_user", "rec_user_id = ? ", new String[]{mafReasonEntity.uid});
            List<MutualUserEntity> mutualUsers = mafReasonEntity.mutualUsers;
            // A null list still leaves the old mutual users deleted, so that uid ends up with
            // none; an empty list gives the same result.
            if (mutualUsers != null) {
                for (MutualUserEntity mutualUserEntity : mutualUsers) {
                    ContentValues mutualValues = new ContentValues();
                    mutualValues.put("rec_user_id", mafReasonEntity.uid);
                    mutualValues.put("nickname", mutualUserEntity.nickname);
                    mutualValues.put("avatar_thumb", mutualUserEntity.avatarThumb);
                    database.insertWithOnConflict("maf_mutual_user", "", mutualValues, 5);
                }
            }
        }
    }
}
