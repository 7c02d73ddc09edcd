/*
 * Holds two strings, an untyped target, a boolean and a kind code; call() runs one of two logging
 * bodies. Each body casts target to the type it expects: an Aweme for the expand event, a
 * UserCacheConfig for the cache-hit event. A target of any other type makes the cast throw
 * ClassCastException out of call(), and unknown kinds return null.
 */
package Y;

import app.feed.AppEventLogger;
import app.feed.MapUtils;
import app.feed.UserCacheConfig;

import android.os.Bundle;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

public class ACallableS0S2110000_1 implements Callable {

    public final int kind;
    public String first;
    /**
     * The runtime type must match kind: Aweme for kind 0, UserCacheConfig for kind 1.
     */
    public Object target;
    public String second;
    public boolean flag;

    public ACallableS0S2110000_1(String first, Object target, String second, boolean flag, int kind) {
        this.kind = kind;
        this.first = first;
        this.target = target;
        this.second = second;
        this.flag = flag;
    }

    /**
     * first is the event name, second becomes type, and flag becomes is_expand "1" or "0";
     * group_id comes from the aweme's aid.
     */
    public static final Object logExpandEvent(ACallableS0S2110000_1 callable) {
        Pair[] pairs = new Pair[3];
        String aid = ((Aweme) callable.target).aid;
        pairs[0] = new Pair<>("group_id", aid);
        String type = callable.second;
        pairs[1] = new Pair<>("type", type);
        String isExpand = callable.flag ? "1" : "0";
        pairs[2] = new Pair<>("is_expand", isExpand);
        Map<?, ?> map = MapUtils.toMap(pairs);
        // Copies the String, Integer and Long values into a Bundle
        Bundle bundle = new Bundle();
        // Entries whose value is any other type, including null, are skipped. For example, a null
        // aid leaves group_id out of the bundle entirely.
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) {
                String key = (String) entry.getKey();
                Object entryValue = entry.getValue();
                bundle.putString(key, (String) entryValue);
                continue;
            }
            if (value instanceof Integer) {
                String key = (String) entry.getKey();
                Object entryValue = entry.getValue();
                bundle.putInt(key, (Integer) entryValue);
                continue;
            }
            if (value instanceof Long) {
                String key = (String) entry.getKey();
                Object entryValue = entry.getValue();
                bundle.putLong(key, (Long) entryValue);
            }
        }
        AppEventLogger.logBundle(callable.first, bundle);
        return Unit.INSTANCE;
    }

    public static final Object logCacheHit(ACallableS0S2110000_1 callable) {
        String eventName = callable.first;
        Pair[] pairs = new Pair[3];
        String enterFrom = callable.second;
        // A null second is sent as an empty enter_from. hit is "1" or "0" from flag, and type is
        // the config's key.
        String enterFromValue = enterFrom == null ? "" : enterFrom;
        pairs[0] = new Pair<>("enter_from", enterFromValue);
        String hit = callable.flag ? "1" : "0";
        pairs[1] = new Pair<>("hit", hit);
        String type = ((UserCacheConfig) callable.target).key;
        pairs[2] = new Pair<>("type", type);
        AppEventLogger.logMap(eventName, MapUtils.toMap(pairs));
        return Unit.INSTANCE;
    }

    // Runs the body selected by kind.
    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return logExpandEvent(this);
            case 1:
                return logCacheHit(this);
            default:
                return null;
        }
    }
}
