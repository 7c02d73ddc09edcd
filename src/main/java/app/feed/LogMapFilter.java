/*
 * Map filter holding a log dependency and a tag. Its filter returns the given map unchanged, so a
 * chain containing it never stops at this filter.
 */
package app.feed;

import com.bytedance.ies.android.base.runtime.depend.IALogDepend;

import java.util.Map;

public final class LogMapFilter implements MapFilter {
    public IALogDepend logDepend;
    public String tag;

    public LogMapFilter(IALogDepend iALogDepend, String str) {
        this.logDepend = iALogDepend;
        this.tag = str;
    }

    @Override
    public final Map<String, Object> filter(AdEventContext adEventContext, Map<String, Object> map, String str) {
        String message = str + " = " + map;
        return map;
    }
}
