/*
 * Deletes every row of the friends_unread table whose uid matches the captured uid, using the
 * SQLiteDatabase passed to invoke; a uid with no rows deletes nothing.
 */
package app.feed;

import android.database.sqlite.SQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteUnreadFriendsAction extends LambdaBase implements Function1 {
	public String uid;

	public DeleteUnreadFriendsAction(String uid) {
		super(1);
		this.uid = uid;
	}

	@Override
	public Object invoke(Object database) {
		SQLiteDatabase db = (SQLiteDatabase) database;
		
		db.delete(
			"friends_unread",
			"uid = ?",
			new String[]{ uid }
		);
		
		return Unit.INSTANCE;
	}
}
