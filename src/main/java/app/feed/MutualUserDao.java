/*
 * Reads rows from maf_mutual_user under a where clause and arguments the caller gives, and maps
 * each row to a MutualUserEntity.
 */
package app.feed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class MutualUserDao {
	public static final String[] columns = new String[]{"rec_user_id", "nickname", "avatar_thumb"};

	public static List<MutualUserEntity> queryMutualUsers(SQLiteDatabase db, String str, String[] selectionArgs) {
		Cursor cursor = null;
		ArrayList<MutualUserEntity> arrayList;
		try {
			// The selection and args go straight to the query; a null selection reads every row.
			cursor = db.query("maf_mutual_user", columns, str, selectionArgs, null, null, null);
			arrayList = new ArrayList<>();
			if (cursor != null) {
				Cursor rows = cursor.moveToFirst() ? cursor : null;
				if (rows != null) {
					do {
						arrayList.add(new MutualUserEntity(rows.getString(rows.getColumnIndex("rec_user_id")), rows.getString(rows.getColumnIndex("nickname")), rows.getString(rows.getColumnIndex("avatar_thumb"))));
					} while (rows.moveToNext());
				}
			}
			if (cursor == null) {
				return arrayList;
			}
		} catch (Exception ignored) {
			if (cursor != null) {
				cursor.close();
			}
			return null;
		} catch (Throwable throwable) {
			if (cursor != null) {
				cursor.close();
			}
			throw throwable;
		}
		cursor.close();
		return arrayList;
	}
}
