/*
 * Holds an int, three strings and a kind code; call() runs one of three bodies. Kind 0 writes
 * number into one column of the IM contact database through an action run by the DAO's helper.
 * Kinds 1 and 2 log in-app push click and filtered-reason events tagged with the lower-cased
 * region. Unknown kinds return null.
 */
package Y;

import app.feed.DbActionLambda;
import app.feed.DbStatsProvider;
import app.feed.AppEventLogger;
import app.feed.EventParams;
import app.feed.ImContactDao;
import app.feed.RegionProvider;

import android.content.ContentValues;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS0S3001000_1 implements Callable {

    public final int kind;
    public int number;
    public String first;
    public String second;
    public String third;

    public ACallableS0S3001000_1(int number, String first, String second, String third, int kind) {
        this.kind = kind;
        this.number = number;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * first selects the database, second is the selection given to the action, third names the
     * column, and number is the value written. For example, number 3 with column c produces
     * ContentValues {c=3}.
     */
    public static final Object updateContactValue(ACallableS0S3001000_1 callable) {
        ImContactDao dao = DbStatsProvider.getDbStats(callable.first).openDatabase();
        String selection = callable.second;
        String column = callable.third;
        int value = callable.number;
        ContentValues values = new ContentValues();
        values.put(column, Integer.valueOf(value));
        dao.getHelper().execute(new DbActionLambda(values, selection, 14));
        return Unit.INSTANCE;
    }

    public static final Object logInAppPushClick(ACallableS0S3001000_1 callable) {
        EventParams params = new EventParams();
        // The field roles differ from kind 2: here first is button_name, and name and task_id come
        // from second and third.
        params.put("button_name", callable.first);
        params.put("type", callable.number);
        params.put("name", callable.second);
        params.put("task_id", callable.third);
        params.put("region", RegionProvider.getRegion().toLowerCase());
        AppEventLogger.logEventV3("inapp_push_click", params.map);
        return Unit.INSTANCE;
    }

    public static final Object logInAppPushFiltered(ACallableS0S3001000_1 callable) {
        EventParams params = new EventParams();
        params.put("type", callable.number);
        params.put("name", callable.first);
        params.put("task_id", callable.second);
        params.put("region", RegionProvider.getRegion().toLowerCase());
        // third carries the filter result, while name and task_id shift to first and second.
        params.put("result", callable.third);
        AppEventLogger.logEventV3("inapp_push_filtered_reason", params.map);
        return Unit.INSTANCE;
    }

    // Runs the body selected by kind.
    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return updateContactValue(this);
            case 1:
                return logInAppPushClick(this);
            case 2:
                return logInAppPushFiltered(this);
            default:
                return null;
        }
    }
}
