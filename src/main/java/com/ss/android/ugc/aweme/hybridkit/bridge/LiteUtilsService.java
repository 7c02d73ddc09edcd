package com.ss.android.ugc.aweme.hybridkit.bridge;

import app.feed.JsonConverter;
import app.feed.ParamValue;

import com.bytedance.sdk.xbridge.services.IUtilsService;
import com.lynx.react.bridge.JavaOnlyMap;
import com.lynx.react.bridge.WritableMap;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** The bridge's conversions between its values, JSON and plain maps and lists. */
public final class LiteUtilsService implements IUtilsService {
    /** A bridge value gives the plain value it holds (maps and arrays as Java maps and lists); anything else is returned as is. */
    @Override
    public Object getValue(Object value) {
        if (!(value instanceof ParamValue)) {
            return value;
        }
        ParamValue param = (ParamValue) value;
        switch (param.getType()) {
            case Boolean:
                return param.getBoolean();
            case Int:
                return param.getInt();
            case Long:
                return param.getLong();
            case Number:
                return param.getNumber();
            case String:
                return param.getString();
            case Map:
                return param.getMap() != null ? param.getMap().toMap() : null;
            case Array:
                return param.getArray() != null ? param.getArray().toList() : null;
            case ByteArray:
                return param.getBytes();
            default:
                return null;
        }
    }

    @Override
    public List<Object> jsonToList(JSONArray array) {
        return JsonConverter.toList(array);
    }

    @Override
    public Map<String, Object> jsonToMap(JSONObject json) {
        return JsonConverter.toMap(json);
    }

    @Override
    public JSONObject mapToJSON(Map<String, ? extends Object> map) {
        return JsonConverter.toJsonObject(map);
    }

    @Override
    public WritableMap convertMapToReadableMap(Map<String, ? extends Object> map) {
        return new JavaOnlyMap(map);
    }
}
