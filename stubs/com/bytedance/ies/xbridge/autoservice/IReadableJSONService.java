// Stand-in for the outside JS bridge (xbridge): turns the bridge's readable maps and arrays (the
// app's MapReader and ArrayReader) into JSON.
package com.bytedance.ies.xbridge.autoservice;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IReadableJSONService {
    JSONArray xReadableArrayToJSONArray(Object array);

    JSONObject xReadableMapToJSONObject(Object map);
}
