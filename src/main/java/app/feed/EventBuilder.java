/*
 * Base for event builders. A subclass fills params in fillParams, and report then merges
 * extraParams and hands the builder to EventReportRunnable on TaskExecutor.
 */
package app.feed;

import com.ss.android.ugc.aweme.mob.EventReportRunnable;

import java.util.HashMap;
import java.util.Map;

public abstract class EventBuilder<E extends EventBuilder> {
    public Map<String, String> params = new HashMap<>();
    public Map<String, String> extraParams;
    public String eventName;

    public EventBuilder(String str) {
        new HashMap<>();
        this.extraParams = new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        this.eventName = str;
    }

    public abstract void fillParams();

    /**
     * The value passes through ValueResolver.DEFAULT before it is stored under the key, and the
     * builder is returned for chaining.
     */
    public final EventBuilder addParam(String str, String str2) {
        addParamWith(str, str2, ValueResolver.DEFAULT);
        return this;
    }

    public void report() {
        fillParams();
        // The merge runs after fillParams, so an extra entry replaces a value that the subclass
        // set under the same key.
        this.params.putAll(this.extraParams);
        TaskExecutor.execute(new EventReportRunnable(this));
    }

    public final void addParamWith(String str, String str2, ValueResolver valueResolver) {
        this.params.put(str, valueResolver.resolve(str2));
    }
}
