/*
 * Logs one of two timing events chosen by kind. Kind 0 reports a lite page cache result read from
 * an ActionResult under a fixed event name. Kind 1 reports an Aweme's cost time as a Bundle under
 * the name held in action. source therefore must be an ActionResult for kind 0 and an Aweme for
 * kind 1, or the cast throws.
 */
package Y;

import app.feed.ActionResult;
import app.feed.AppLogEventTracker;
import app.feed.MapUtils;
import android.os.Bundle;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

public class CacheEventCallable implements Callable {
    public String action;
    public long costTime;
    public final int kind;
    public Object source;

    public CacheEventCallable(Object source, String action, long costTime, int kind) {
        this.kind = kind;
        this.source = source;
        this.action = action;
        this.costTime = costTime;
    }

    public static final Object logLitePageCache(CacheEventCallable task) {

        // Every value here is sent as text: cost_time as decimal digits, result as "1" or "0", and
        // a null error message as an empty string. file_size is the reported size divided by 1024.
        Map map = MapUtils.toLinkedMap(
                new Pair("scene", ((ActionResult) task.source).getScene()),
                new Pair("action", task.action),
                new Pair("cost_time", String.valueOf(task.costTime)),
                new Pair("file_size", String.valueOf(((ActionResult) task.source).getFileSize() / 1024L)),
                new Pair("result", ((ActionResult) task.source).getResult() ? "" + 1 : "" + 0),
                new Pair("error_msg", ((ActionResult) task.source).getErrorMsg() == null ? "" : ((ActionResult) task.source).getErrorMsg()));
        AppLogEventTracker.logMap("lite_page_cache", map);
        return Unit.INSTANCE;
    }

    public static final Object logGroupCost(CacheEventCallable task) {

        // cost_time goes in as the boxed long rather than text, so the loop below stores it with
        // putLong and keeps its numeric type in the Bundle.
        Map map = MapUtils.toLinkedMap(
                new Pair("group_id", ((Aweme) task.source).aid),
                new Pair("cost_time", task.costTime)
        );
        // Copy the String, Integer and Long values into the bundle
        Bundle bundle = new Bundle();
        // Only String, Integer and Long values are copied; any other type, or a null value, is
        // skipped and never reaches the Bundle.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object value = entry.getValue();
            if ((value instanceof String)) {
                bundle.putString((String) entry.getKey(), (String) value);
                continue;
            }
            if ((value instanceof Integer)) {
                bundle.putInt((String) entry.getKey(), (Integer) value);
                continue;
            }
            if ((value instanceof Long)) {
                bundle.putLong((String) entry.getKey(), (Long) value);
            }

        }
        // The event name comes from action, whereas logLitePageCache always uses a fixed name.
        AppLogEventTracker.logBundle(task.action, bundle);
        return Unit.INSTANCE;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return logLitePageCache(this);
            case 1:
                return logGroupCost(this);
            default:
                return null;
        }
    }
}
