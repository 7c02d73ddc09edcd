/*
 * Runs two map filters in order on the same context, map and name. A null result from the first
 * stops the chain; otherwise the second filter's result is returned.
 */
package app.feed;

import java.util.Map;

public final class ChainedMapFilter implements MapFilter {
    public MapFilter first;
    public MapFilter second;

    public ChainedMapFilter(MapFilter mapFilter, MapFilter mapFilter2) {
        this.first = mapFilter;
        this.second = mapFilter2;
    }

    @Override
    public final Map<String, Object> filter(AdEventContext adEventContext, Map<String, Object> map, String str) {
        if (this.first.filter(adEventContext, map, str) == null) {
            return null;
        }
        // The second filter receives the original map, not the first filter's output.
        return this.second.filter(adEventContext, map, str);
    }
}
