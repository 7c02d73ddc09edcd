/*
 * Shared map filter that returns the given map unchanged, ignoring the context and name.
 */
package app.feed;

import java.util.Map;

public final class IdentityMapFilter implements MapFilter {
    public static final IdentityMapFilter INSTANCE = new IdentityMapFilter();

    @Override
    public final Map<String, Object> filter(AdEventContext adEventContext, Map<String, Object> map, String str) {
        return map;
    }
}
