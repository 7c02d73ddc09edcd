/*
 * Passes request-parameter filtering and key filling to the shared CommonParams instance, with no
 * logic of its own.
 */
package app.feed;

import java.util.List;
import java.util.Map;

public final class RequestParamsProvider implements RequestParamsHook {
    @Override
    public final Map<String, String> filterParams(Map<String, String> map) {
        return CommonParams.INSTANCE.filter(map);
    }

    @Override
    public final void fillKeys(Map<String, String> map, List<String> list) {
        CommonParams.INSTANCE.fill(map, list);
    }
}
