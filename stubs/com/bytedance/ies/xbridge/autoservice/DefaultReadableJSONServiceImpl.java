// Stand-in for the outside JS bridge (xbridge): the JSON service used when none is registered.
// It converts nothing and answers null, so callers take their own empty JSON.
package com.bytedance.ies.xbridge.autoservice;

import org.json.JSONArray;
import org.json.JSONObject;

public class DefaultReadableJSONServiceImpl implements IReadableJSONService {
    @Override
    public JSONArray xReadableArrayToJSONArray(Object array) {
        return null;
    }

    @Override
    public JSONObject xReadableMapToJSONObject(Object map) {
        return null;
    }
}
