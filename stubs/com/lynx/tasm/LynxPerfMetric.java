// Stand-in for the outside hybrid page framework (Lynx): timing figures of one page load.
package com.lynx.tasm;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LynxPerfMetric {
    public final Map<String, Object> metrics = new HashMap<>();

    /** Time to the first layout of the page, in ms; null when not measured. */
    public Double getFirst_page_layout() {
        Object value = metrics.get("first_page_layout");
        return value instanceof Number ? ((Number) value).doubleValue() : null;
    }

    public JSONObject toJSONObject() {
        return new JSONObject(metrics);
    }
}
