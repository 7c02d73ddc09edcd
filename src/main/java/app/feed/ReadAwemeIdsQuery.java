/*
 * Appends to aids the aid of every aweme_read row for this uid that has page_type 2 and a
 * read_time after sinceTime, ordered by read_time ascending. pageType is always set to 2 by the
 * constructor.
 */
package app.feed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReadAwemeIdsQuery extends LambdaBase implements Function1 {
	public String uid;
	public int pageType;
	public long sinceTime;
	public List aids;

	public ReadAwemeIdsQuery(String uid, long sinceTime, List aids) {
		super(1);
		this.uid = uid;
		this.pageType = 2;
		this.sinceTime = sinceTime;
		this.aids = aids;
	}

	@Override
	public Object invoke(Object database) {
		SQLiteDatabase db = (SQLiteDatabase) database;
		
		// All three arguments are bound as strings; for example, uid u1 with sinceTime 1000 binds
		// [u1, 2, 1000]. The comparison is strictly greater, so a row read exactly at sinceTime is
		// left out.
		Cursor cursor = db.query(
			"aweme_read",
			new String[]{
				"aid",
				"read_time"
			},
			"uid = ? AND page_type = ? AND read_time > ?",
			new String[]{
				uid,
				String.valueOf(pageType),
				String.valueOf(sinceTime)
			},
			null,
			null,
			"read_time ASC"
		);
		
		// StreamCloser.closeFinally runs with the exception on failure and with null after a
		// normal read, so the cursor is closed on both paths.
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
				StreamCloser.closeFinally(cursor, t);
			}
		}
		StreamCloser.closeFinally(cursor, null);
		
		return Unit.INSTANCE;
	}
}
