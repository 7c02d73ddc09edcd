// Stand-in for the outside hybrid page framework (Lynx): the data a page template is rendered
// with, kept as a plain map.
package com.lynx.tasm;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TemplateData {
    public final Map<String, Object> values = new HashMap<>();

    /** An empty TemplateData. */
    public static TemplateData L() {
        return new TemplateData();
    }

    public static TemplateData empty() {
        return new TemplateData();
    }

    /** Reads a JSON object's members; a string that is no JSON object throws. */
    public static TemplateData fromString(String json) {
        TemplateData data = new TemplateData();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                data.values.put(key, object.get(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return data;
    }

    /** Puts one value. */
    public void L(String key, Object value) {
        values.put(key, value);
    }

    /** The data as a map (the values themselves, not a copy). */
    public Map<String, Object> LB() {
        return values;
    }

    @Override
    public String toString() {
        return new JSONObject(values).toString();
    }
}
