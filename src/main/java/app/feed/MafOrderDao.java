/*
 * Stores and reads the ordered uid list in the maf_order table: saveOrder inserts one row per uid,
 * clearOrder deletes every row, and loadOrder returns the uids sorted by id.
 */
package app.feed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class MafOrderDao {
	public static final String[] columns = new String[]{"uid"};

	public static void saveOrder(SQLiteDatabase db, List<String> list) {
		for (String uid : list) {
			ContentValues contentValues = new ContentValues();
			contentValues.put("uid", uid);
			db.insert("maf_order", "", contentValues);
		}
	}

	public static void clearOrder(SQLiteDatabase db) {
		// An empty where clause deletes all rows.
		db.delete("maf_order", "", new String[0]);
	}

	public static List<String> loadOrder(SQLiteDatabase db) {
		Cursor cursor = null;
		ArrayList<String> arrayList;
		try {
			String[] strArr2 = columns;
			String str = "id";
			// Sorting by id gives back the order saveOrder inserted uids in, because SQLite gives
			// each new row an id larger than any existing one.
			cursor = db.query("maf_order", strArr2, "", new String[0], null, null, str);
			arrayList = new ArrayList<>();
			if (cursor != null && (cursor.moveToFirst() ? cursor : null) != null) {
				do {
					arrayList.add(cursor.getString(cursor.getColumnIndex("uid")));
				} while (cursor.moveToNext());
			}
			if (cursor == null) {
				return arrayList;
			}
		} catch (Exception unused) {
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
