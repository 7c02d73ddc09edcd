package app.feed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument functions that capture one value; the index chooses the body. 282 stores the
 * captured read record (ContentValues) in friends_red_dot_read of the database it is given,
 * replacing a row with the same key. No body is known for the other indexes (33, 81, 95, 97, 112,
 * 113): they ignore the call.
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
            ((SQLiteDatabase) value).insertWithOnConflict("friends_red_dot_read", null, (ContentValues) this.captured, SQLiteDatabase.CONFLICT_REPLACE);
        }
        return Unit.INSTANCE;
    }
}
