// Stand-in for the outside hybrid page framework (Lynx): timing figures of one page load.
package com.lynx.tasm;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LynxPerfMetric {
    public final Map<String, Object> metrics = new HashMap<>();

    public JSONObject toJSONObject() {
        return new JSONObject(metrics);
    }
}
