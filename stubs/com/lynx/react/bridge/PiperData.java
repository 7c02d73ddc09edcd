// Stand-in for the outside hybrid page framework (Lynx bridge): data handed to the page script
// as-is. LC is the kind (1 empty, 2 string, 3 map) and L the payload: the string, or the map a
// JSON object was read into.
package com.lynx.react.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PiperData {
    public static final int EMPTY = 1;
    public static final int STRING = 2;
    public static final int MAP = 3;

    public Object L;
    public int LC;

    public PiperData() {
        this.LC = EMPTY;
    }

    public PiperData(String json) {
        this.L = json;
        this.LC = STRING;
    }

    public PiperData(JSONObject json) {
        this.L = toMap(json);
        this.LC = MAP;
    }

    private static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, plain(json.opt(key)));
        }
        return map;
    }

    private static Object plain(Object value) {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(plain(array.opt(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
