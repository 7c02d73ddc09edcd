package app.feed;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * A database block picked by index, run by DbActionLambda under the same index; 16 writes the
 * field map to the ul_offline_mode record of the aweme id and answers whether that record exists.
 */
public final class RecordUpdateLambda implements Function1<SQLiteDatabase, Object> {
    private final DbActionLambda action;

    public RecordUpdateLambda(Map<String, String> fields, String awemeId, int index) {
        this.action = new DbActionLambda(fields, awemeId, index);
    }

    @Override
    public Object invoke(SQLiteDatabase db) {
        return action.invoke(db);
    }
}
