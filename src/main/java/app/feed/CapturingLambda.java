package app.feed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument functions that capture one value; the index chooses the body. 282 inserts the
 * captured read record (ContentValues) into friends_unread of the database it is given, keeping a
 * row already there (as the first-commit X.ExposeCallbackHandler.insertFriendsUnread, id 282). The
 * other indexes (33, 112, 113) ignore the call here.
 */
public final class CapturingLambda implements Function1<Object, Unit> {
    public final Object captured;
    public final int index;

    public CapturingLambda(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public final Unit invoke(Object value) {
        if (this.index == 282) {
            ((SQLiteDatabase) value).insertWithOnConflict("friends_unread", "", (ContentValues) this.captured, SQLiteDatabase.CONFLICT_ABORT);
        }
        return Unit.INSTANCE;
    }
}
