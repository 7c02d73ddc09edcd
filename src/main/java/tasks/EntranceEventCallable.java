/*
 * Runs one of two deferred actions chosen by the type code, returning Kotlin Unit when done. Type
 * 0 reports an entrance event named data_free_entrance through a two-argument callback, and type 1
 * hands a name and a map to a callback. The three object fields change role with the type, so the
 * constructor arguments must be filled to suit the chosen action.
 */
package tasks;

import app.feed.ClientActionType;
import app.feed.MapUtils;

import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class EntranceEventCallable implements Callable {
    public final int type;
    public String mccMnc;
    public Object actionType;
    public Object callback;

    public EntranceEventCallable(String str, Object obj, Object obj2, int type) {
        this.type = type;
        this.mccMnc = str;
        this.callback = obj;
        this.actionType = obj2;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                return reportEntrance(this);
            case 1:
                return dispatchCallback(this);
            default:
                return null;
        }
    }

    public static final Object reportEntrance(EntranceEventCallable task) {
        Pair<String, String>[] pairs = new Pair[4];
        // String.valueOf turns a null code into the text null rather than failing.
        String string = String.valueOf(task.mccMnc);
        pairs[0] = new Pair<>("mcc_mnc", string);
        ClientActionType actionType = (ClientActionType) task.actionType;
        String action = "";
        // Switching on a null action type throws; any action type other than show or enter leaves
        // the action empty.
        switch (actionType) {
            case ACTION_TYPE_SHOW:
                action = "show";
                break;
            case ACTION_TYPE_ENTER:
                action = "click";
                break;
        }
        pairs[1] = new Pair<>("action", action);
        pairs[2] = new Pair<>("entrance_id", "10001");
        pairs[3] = new Pair<>("entrance_name", "free_mode_local_push");
        ((Function2) task.callback).invoke("data_free_entrance", MapUtils.toMap(pairs));
        return Unit.INSTANCE;
    }

    /**
     * Here the fields swap roles: actionType holds the callback, mccMnc its first argument and
     * callback the map.
     */
    public static final Object dispatchCallback(EntranceEventCallable task) {
        ((Function2) task.actionType).invoke(task.mccMnc, (Map) task.callback);
        return Unit.INSTANCE;
    }
}
