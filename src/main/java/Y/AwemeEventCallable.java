/*
 * Builds an analytics event for a video item (Aweme) and sends it through AppLogEventTracker when
 * the task is called. The constructor fixes kind, which picks one of two parameter layouts. Both
 * layouts start from fixed keys and then merge the caller's extra map over them. AwemeEventUtils
 * then adds item parameters, and the result is logged under eventName. An unknown kind logs
 * nothing and returns null.
 */
package Y;

import app.feed.AwemeEventUtils;
import app.feed.AppLogEventTracker;
import app.feed.MapUtils;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

public class AwemeEventCallable implements Callable {
    /**
     * Held as Object but cast to Aweme by both log methods, so any other type fails with
     * ClassCastException at call time.
     */
    public Object aweme;
    public Object extraParams;
    public String eventName;
    public final int kind;
    public boolean isExpansion;

    public AwemeEventCallable(String eventName, Aweme aweme, boolean isExpansion, Map extraMap, int kind) {
        this.kind = kind;
        this.eventName = eventName;
        this.aweme = aweme;
        this.isExpansion = isExpansion;
        this.extraParams = extraMap;
    }

    public static final Object logAwemeEvent(AwemeEventCallable task) {

        String eventName = task.eventName;
        Map map = MapUtils.toLinkedMap(
                new Pair("group_id", ((Aweme) task.aweme).aid),
                new Pair("author_id", ((Aweme) task.aweme).getAuthorUid()),
                new Pair("action_type", task.isExpansion ? "expansion" : "hidden"));
        // The extra entries go in after the fixed keys, so a duplicate key in extraParams replaces
        // group_id, author_id or action_type.
        map.putAll((Map) task.extraParams);
        AwemeEventUtils.addAwemeParams(map, (Aweme) task.aweme);
        AppLogEventTracker.logMap(eventName, map);
        return Unit.INSTANCE;
    }

    public static final Object logAwemeEventAlt(AwemeEventCallable task) {

        String eventName = task.eventName;
        Map map = MapUtils.toLinkedMap(
                new Pair("author_id", task.aweme == null ? null : ((Aweme) task.aweme).getAuthorUid()),
                new Pair("action_type", task.isExpansion ? "expansion" : "hidden"));
        map.putAll((Map) task.extraParams);
        AwemeEventUtils.addAwemeParams(map, (Aweme) task.aweme);
        AppLogEventTracker.logMap(eventName, map);
        return Unit.INSTANCE;
    }

    @Override
    public final Object call() {
        // kind is final, so one instance always runs the same branch.
        switch (kind) {
            case 0:
                return logAwemeEvent(this);
            case 1:
                return logAwemeEventAlt(this);
            default:
                return null;
        }
    }
}
