/*
 * Appends to aids the aid values of this uid's aweme_read rows, oldest read_time first, up to
 * limit rows; the caller's list is filled in place.
 */
package app.feed;

import kotlin.io.CloseableKt;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReadAwemeIdsLimitQuery extends LambdaBase implements Function1 {
	public String uid;
	public int limit;
	public List aids;

	public ReadAwemeIdsLimitQuery(String uid, int limit, List aids) {
		super(1);
		this.uid = uid;
		this.limit = limit;
		this.aids = aids;
	}

	@Override
	public Object invoke(Object database) {
		SQLiteDatabase db = (SQLiteDatabase) database;
		
		Cursor cursor = db.query(
			"aweme_read",
			new String[]{
				"aid",
				"read_time"
			},
			"uid = ?",
			new String[]{ uid },
			null,
			null,
			"read_time ASC",
			String.valueOf(limit)
		);
		
		// The cursor is closed on both paths. In the catch block it is closed with the thrown
		// exception, which lets closeFinally attach any close failure as suppressed; after the
		// loop it is closed with null on success.
		try {
			Cursor dbCursor = (Cursor) cursor;
			int awemeIdIndex = dbCursor.getColumnIndex("aid");
			
			while (dbCursor.moveToNext()) {
				String awemeId = dbCursor.getString(awemeIdIndex);
				aids.add(awemeId);
			}
		} catch (Throwable t) {
			try {
				throw t;
			} finally {
				CloseableKt.closeFinally(cursor, t);
			}
		}
		CloseableKt.closeFinally(cursor, null);
		
		return Unit.INSTANCE;
	}
}
