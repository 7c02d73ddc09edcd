package app.feed;

import java.util.List;
import java.util.Map;

/** Adjusts the common parameters of a request: which to keep, and which keys to fill. */
public interface RequestParamsHook {
    Map<String, String> filterParams(Map<String, String> params);

    void fillKeys(Map<String, String> params, List<String> keys);
}
