/*
 * Callable that logs one event: it builds exp_type, enter_from, group_id and is_ad parameters from
 * its fields, merges in any extra parameters and passes the map to AppLogEventTracker.logMap.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

public final class ExceptionReportTask<V> implements Callable {

    public String eventName;

    public int expType;

    public String enterFrom;

    public Aweme aweme;

    public Map extraParams;

    public ExceptionReportTask(String eventName, int expType, String enterFrom, Aweme aweme, Map extraParams) {
        this.eventName = eventName;
        this.expType = expType;
        this.enterFrom = enterFrom;
        this.aweme = aweme;
        this.extraParams = extraParams;
    }

    @Override
    public final Object call() {
        String event = this.eventName;
        Pair[] pairs = new Pair[4];
        String expTypeText = String.valueOf(this.expType);
        pairs[0] = new Pair("exp_type", expTypeText);
        pairs[1] = new Pair("enter_from", this.enterFrom);
        Aweme currentAweme = this.aweme;
        // Without an Aweme, group_id is null and is_ad becomes the string "null".
        String groupId = currentAweme != null ? currentAweme.aid : null;
        pairs[2] = new Pair("group_id", groupId);
        currentAweme = this.aweme;
        String isAd = String.valueOf(currentAweme != null ? Boolean.valueOf(currentAweme.isAd()) : null);
        pairs[3] = new Pair("is_ad", isAd);
        Map params = MapUtils.mapOf(pairs);
        Map extra = this.extraParams;
        if (extra != null) {
            // Extra entries are added last, so a key such as enter_from among them replaces the
            // base value.
            params.putAll(extra);
        }
        AppLogEventTracker.logMap(event, params);
        // Returns Unit, so the result carries no data.
        return Unit.INSTANCE;
    }
}
